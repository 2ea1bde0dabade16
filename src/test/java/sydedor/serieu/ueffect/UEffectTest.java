/*
 * Drives the UEffect plug-in end to end through the host classes: enable() builds a temporary
 * plugins folder holding an edited chat.yml, installs the Server, sets the SkyWars lobby, then
 * loads USkyWars and the plug-in while capturing console output. Every test shares that one
 * server, plug-in and the two worlds, and players stay online between tests, so each test joins
 * players under names of its own. The helpers join, cancelled and choice seed a player's stored
 * effect, fire an event through the plug-in manager and read the stored effect back.
 */
package sydedor.serieu.ueffect;

import static org.junit.jupiter.api.Assertions.*;

import sydedor.serieu.ueffect.listeners.GameWinEffect;
import sydedor.serieu.ueffect.manager.EnumUtil;
import sydedor.serieu.ueffect.manager.menu.SelectMenu;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

import teamgx.kubig.skywars.USkyWars;
import teamgx.kubig.skywars.api.GameEndEvent;
import teamgx.kubig.skywars.files.PluginConfig;
import teamgx.kubig.skywars.game.Game;
import teamgx.kubig.skywars.manager.GameManager;

/** The plug-in on the stand-in host, loaded as the example host loads it. */
class UEffectTest {
	static Server server;
	static JavaPlugin plugin;
	static String banner;
	/**
	 * lobby is the world registered as the SkyWars lobby in enable(); other is any world outside
	 * it.
	 */
	static World lobby = new World("lobby"), other = new World("other");

	@BeforeAll
	static void enable() throws Exception {
		// Files.createTempDirectory does not create its parent, so a target directory must already
		// exist in the working directory.
		File plugins = Files.createTempDirectory(Paths.get("target"), "plugins").toFile();
		new File(plugins, "UEffect").mkdirs();
		// Written before the plug-in loads and holding only the perfix key, so the enable test can
		// check that the edit survives while missing keys are filled in.
		Files.write(Paths.get(plugins.getPath(), "UEffect", "chat.yml"), "perfix: '&6Edited '".getBytes());
		server = new Server(plugins);
		Bukkit.setServer(server);
		PluginConfig.setLobby(new Location(lobby, 0, 64, 0));
		server.load(new PluginDescriptionFile("USkyWars", "1.0", USkyWars.class.getName()));
		// Only the plug-in's load is wrapped, so banner holds just what it prints while enabling,
		// such as its version line.
		banner = console(() -> plugin = server.load(new PluginDescriptionFile(UEffectTest.class.getResourceAsStream("/plugin.yml"))));
	}

	/**
	 * Swaps System.out for an autoflushing buffer while call runs; the finally block restores the
	 * old stream even if call throws, so a failing call cannot silence later output.
	 */
	static String console(Callable<?> call) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			call.call();
		} finally {
			System.setOut(old);
		}
		return out.toString().trim();
	}

	/** Joins a player whose stored effect is the one given, or none. */
	static Player join(String name, World world, String effect) {
		Player p = new Player(name, new Location(world, 0, 64, 0));
		// Seeded before server.join so the join handler already finds a stored choice; null leaves
		// the key unset, as for a player seen for the first time.
		if (effect != null) {
			plugin.getConfig().set(p.getUniqueId() + ".effect_select", effect);
		}
		server.join(p);
		return p;
	}

	static boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		// The cast means only Cancellable events may be passed; any other event would throw
		// ClassCastException after its handlers ran.
		return ((Cancellable) event).isCancelled();
	}

	static String choice(Player p) {
		return plugin.getConfig().getString(p.getUniqueId() + ".effect_select");
	}

	@Test
	void enableKeepsEditsAddsMissingKeysAndPrintsTheVersion() {
		YamlConfiguration chat = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "chat.yml"));
		assertEquals("&6Edited ", chat.getString("perfix"));
		// item-5's slot is absent from the edited file, so this checks that enabling copied the
		// bundled value into it.
		assertEquals(22, chat.getInt("effect.items.item-5.slot"));
		assertTrue(banner.contains("Version: 1.0"), banner);
	}

	@Test
	void joinStoresFireworksForNewPlayersAndGivesTheItemInTheLobby() {
		// A player without a stored choice gets fireworks written, and only a player who joins in
		// the lobby gets the menu item in slot 4.
		Player p = join("Ann", lobby, null);
		assertEquals("fireworks", choice(p));
		assertEquals(Material.NETHER_STAR, p.getInventory().getItem(4).getType());
		p = join("Ben", other, "lava_pop");
		assertEquals("lava_pop", choice(p));
		assertNull(p.getInventory().getItem(4));
	}

	@Test
	void teleportGivesTheItemIntoTheLobbyOnly() {
		Player p = join("Cal", other, null);
		Location in = new Location(lobby, 5, 64, 5), out = new Location(other, 5, 64, 5);
		// Teleports count by their destination: other to lobby hands the item out, lobby to lobby
		// must keep it, and lobby to other takes it away.
		cancelled(new PlayerTeleportEvent(p, out, in));
		cancelled(new PlayerTeleportEvent(p, in, in));
		assertNotNull(p.getInventory().getItem(4));
		cancelled(new PlayerTeleportEvent(p, in, out));
		assertNull(p.getInventory().getItem(4));
	}

	@Test
	void onlyTheMenuItemCannotBeDroppedOrClicked() {
		Player p = join("Dee", lobby, null);
		// A second nether star in slot 5 has the same material, so the checks below show that the
		// menu item is told apart by more than its material.
		p.getInventory().setItem(5, new ItemStack(Material.NETHER_STAR, 1, (short) 0));
		assertTrue(cancelled(new PlayerDropItemEvent(p, new Item(p.getLocation(), p.getInventory().getItem(4)))));
		assertFalse(cancelled(new PlayerDropItemEvent(p, new Item(p.getLocation(), p.getInventory().getItem(5)))));
		assertTrue(cancelled(new InventoryClickEvent(p, p.getInventory(), 4)));
		assertFalse(cancelled(new InventoryClickEvent(p, p.getInventory(), 5)));
	}

	@Test
	void rightClickWithTheItemOpensTheMenu() {
		Player p = join("Eve", lobby, null);
		p.heldItemSlot = 4;
		// A left click with the item held is neither cancelled nor opens anything; only the right
		// click below does both.
		assertFalse(cancelled(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR)));
		assertNull(p.getOpenInventory());
		assertTrue(cancelled(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK)));
		assertTrue(p.getOpenInventory().getHolder() instanceof SelectMenu);
	}

	@Test
	void commandOpensTheMenuForPlayersInTheLobbyOnly() throws Exception {
		// The console gets the edited prefix: &6Edited becomes §6Edited after colour translation
		// and Edited after stripping, so the message is built from chat.yml's perfix.
		assertEquals("Edited Commands can only be executed by one player", console(() -> server.dispatchCommand(Bukkit.getConsoleSender(), "ueffect")));
		Player p = join("Fay", other, null);
		p.performCommand("ueffect");
		assertNull(p.getOpenInventory());
		p = join("Gus", lobby, null);
		p.performCommand("ueffect");
		// Only non-null slots are listed, so the menu's five items appear in slot order with their
		// colours stripped.
		assertEquals("[FIREWORK 'Fireworks', WOOL 'Rain Wool', LAVA_BUCKET 'Lava Pop', STAINED_CLAY 'Rain Disco', BARRIER 'Cancel']",
				ChatColor.stripColor(Arrays.toString(Arrays.stream(p.getOpenInventory().getContents()).filter(item -> item != null).toArray())));
	}

	@Test
	void menuStoresEachEffectBehindItsPermission() {
		// Each row is a menu slot, the suffix of its permission node and the effect id stored when
		// it is chosen; the player is named after the id so each row gets a fresh UUID.
		String[][] choices = {{"12", "wool", "rain_wool"}, {"14", "lava_pop", "lava_pop"}, {"16", "glass", "rain_disco"}};
		for (String[] c : choices) {
			Player p = join(c[2], lobby, null);
			p.performCommand("ueffect");
			// The first click, made without the permission, must leave the default fireworks and
			// send the refusal as the player's first message.
			cancelled(new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(c[0])));
			assertEquals("fireworks", choice(p));
			assertEquals("\u00A7cYou do not have permission to use this effect.", p.messages.get(0));
			p.permissions.add("ueffect.effect." + c[1]);
			cancelled(new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(c[0])));
			assertEquals(c[2], choice(p));
			assertNull(p.getOpenInventory());
			assertEquals("\u00A76Edited \u00A7aYou selected the win effect \u00A7e" + c[2] + "\u00A7a.", p.messages.get(1));
		}
		Player p = join("Ida", lobby, "lava_pop");
		p.performCommand("ueffect");
		// Slot 22 is Cancel: it closes the menu and keeps lava_pop; slot 10 then picks fireworks
		// with no permission granted.
		cancelled(new InventoryClickEvent(p, p.getOpenInventory(), 22));
		assertEquals("lava_pop", choice(p));
		assertNull(p.getOpenInventory());
		p.performCommand("ueffect");
		cancelled(new InventoryClickEvent(p, p.getOpenInventory(), 10));
		assertEquals("fireworks", choice(p));
	}

	@Test
	void winPlaysTheEffectFiveTimesASecondApart() {
		World arena = new World("arena");
		Player winner = join("Jo", arena, null);
		Game game = new Game();
		game.getPlayers().add(winner);
		GameManager.get().addGame(game);
		// Kim is in no registered game, so that event is left alone; the winner's event is
		// cancelled and starts the effect.
		assertFalse(cancelled(new GameEndEvent(join("Kim", arena, null))));
		assertTrue(cancelled(new GameEndEvent(winner)));
		// After 20 ticks one firework exists; the second winner joins later, and by tick 360 the
		// two wins have added 5 each, 10 in all, and every task has ended.
		server.tick(20);
		assertEquals(1, arena.entities.size());
		server.tick(40);
		Player second = join("Lu", arena, null);
		game.getPlayers().add(second);
		assertTrue(cancelled(new GameEndEvent(second)));
		server.tick(300);
		assertEquals(10, arena.entities.size());
		assertTrue(arena.entities.get(9) instanceof Firework);
		assertTrue(server.tasks.isEmpty());
	}

	@Test
	void rainBlocksNeverLandAndLavaPops() {
		for (Material rain : new Material[] {Material.WOOL, Material.STAINED_CLAY}) {
			// A fresh world for each material keeps the count at the 18 blocks that one rain
			// spawns.
			World world = new World("rain");
			new GameWinEffect().select(join(rain.name(), world, rain == Material.WOOL ? "rain_wool" : "rain_disco"));
			assertEquals(18, world.entities.size());
			for (Entity block : world.entities) {
				assertEquals(rain, ((FallingBlock) block).getMaterial());
				assertTrue(cancelled(new EntityChangeBlockEvent(block)));
			}
		}
		// A falling block that the effect did not spawn is allowed to land, so not every falling
		// block is stopped.
		assertFalse(cancelled(new EntityChangeBlockEvent(new FallingBlock(new Location(lobby, 0, 64, 0), Material.WOOL, (byte) 0))));
		new GameWinEffect().select(join("Max", lobby, "lava_pop"));
		// Lava pop plays its 30 effects inside select itself, with no ticks advanced.
		assertEquals(30, lobby.effects.size());
		assertEquals(Effect.LAVA_POP, lobby.effects.get(0));
	}

	@Test
	void disableTakesTheItemFromEveryOnlinePlayer() {
		Player p = join("Ned", lobby, null), q = join("Oz", lobby, null);
		// Called directly on the shared plug-in; only the two players joined here are checked.
		plugin.onDisable();
		assertNull(p.getInventory().getItem(4));
		assertNull(q.getInventory().getItem(4));
	}

	@Test
	void enumUtilTakesTheFirstExistingName() {
		assertEquals(Material.WOOL, EnumUtil.getMaterial("WOOL", "BARRIER"));
		assertEquals(Material.BARRIER, EnumUtil.getMaterial("RED_WOOL", "BARRIER"));
		assertNull(EnumUtil.getMaterial("RED_WOOL"));
		// Unknown names are dropped and duplicates collapse: WOOL, NOPE, WOOL, BARRIER leaves WOOL
		// and BARRIER, size 2.
		assertEquals(2, EnumUtil.getAllMatching(Material.class, "WOOL", "NOPE", "WOOL", "BARRIER").size());
		assertTrue(EnumUtil.getAllMatching(Material.class, "NOPE").isEmpty());
	}
}
