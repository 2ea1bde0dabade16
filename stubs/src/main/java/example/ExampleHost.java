// Stand-in host for the Bukkit server: loads SkyWars and the plug-in, then plays one lobby visit and one win.
package example;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import teamgx.kubig.skywars.USkyWars;
import teamgx.kubig.skywars.api.GameEndEvent;
import teamgx.kubig.skywars.files.PluginConfig;
import teamgx.kubig.skywars.game.Game;
import teamgx.kubig.skywars.manager.GameManager;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		Bukkit.setServer(server);
		PluginManager events = server.getPluginManager();
		World lobby = new World("lobby");
		PluginConfig.setLobby(new Location(lobby, 0, 64, 0));
		server.load(new PluginDescriptionFile("USkyWars", "1.0", USkyWars.class.getName()));
		JavaPlugin plugin = server.load(new PluginDescriptionFile(ExampleHost.class.getResourceAsStream("/plugin.yml")));

		Player player = new Player("Steve", new Location(lobby, 0, 64, 0));
		player.permissions.add("ueffect.effect.wool");
		server.join(player);
		print("Inventory after join", player.getInventory());
		while (player.getItemInHand() == null) {
			player.heldItemSlot++;
		}
		PlayerInteractEvent interact = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
		events.callEvent(interact);
		Inventory menu = player.getOpenInventory();
		print("Right-click cancelled: " + interact.isCancelled() + "; menu " + menu.getTitle(), menu);
		// Slot 12 holds Rain Wool in the bundled chat.yml.
		InventoryClickEvent click = new InventoryClickEvent(player, menu, 12);
		events.callEvent(click);
		System.out.println("Click cancelled: " + click.isCancelled() + "; menu open: " + (player.getOpenInventory() != null));

		Game game = new Game();
		game.getPlayers().add(player);
		GameManager.get().addGame(game);
		GameEndEvent end = new GameEndEvent(player);
		events.callEvent(end);
		server.tick(200);
		System.out.println("Game end cancelled: " + end.isCancelled() + "; 200 ticks later the lobby holds " + lobby.entities.size() + " falling blocks, "
				+ lobby.effects.size() + " effects; " + player.sounds.size() + " sounds played");
		int landed = 0;
		for (Entity block : lobby.entities) {
			EntityChangeBlockEvent landing = new EntityChangeBlockEvent(block);
			events.callEvent(landing);
			landed += landing.isCancelled() ? 0 : 1;
		}
		System.out.println("Blocks that landed: " + landed);

		plugin.onDisable();
		print("Inventory after disable", player.getInventory());
	}

	private static void print(String what, Inventory inventory) {
		System.out.println(ChatColor.stripColor(what + ": " + Arrays.toString(Arrays.stream(inventory.getContents()).filter(Objects::nonNull).toArray())));
	}
}
