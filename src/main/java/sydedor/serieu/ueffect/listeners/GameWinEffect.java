/*
 * Listens for game end, join, teleport and item-use events to run the win celebration and manage
 * the menu item. When a game ends and its winner is still found in a game, launch starts a timer
 * that calls select five times, one second apart. select reads the player's stored choice from the
 * main configuration and plays the matching effect. Joins store a default choice and hand out the
 * item in the lobby, and teleports between worlds give or take it. Drops, inventory clicks and
 * right clicks are matched against the item by its type and its configured display name.
 */
package sydedor.serieu.ueffect.listeners;

import sydedor.serieu.ueffect.UEffect;
import sydedor.serieu.ueffect.manager.Chat;
import sydedor.serieu.ueffect.manager.PluginManager;
import sydedor.serieu.ueffect.wineffect.FireWorksEffect;
import sydedor.serieu.ueffect.wineffect.LavaPopEffect;
import sydedor.serieu.ueffect.wineffect.RainDiscoEffect;
import sydedor.serieu.ueffect.wineffect.RainWoolEffect;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import teamgx.kubig.skywars.USkyWars;
import teamgx.kubig.skywars.api.GameEndEvent;
import teamgx.kubig.skywars.game.Game;
import teamgx.kubig.skywars.manager.GameManager;

public class GameWinEffect implements Listener{

	/**
	 * The latest win's timer; each timer keeps its own count and cancels itself when done.
	 */
	private BukkitRunnable countdown;
	
	@EventHandler
	public void onGameEnd(GameEndEvent e) {
		Player p = e.getWinner();
		Game game = GameManager.get().getP(p);
		if(game == null) {
			return;
		}
		launch(p);
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// contains is true once any path under the UUID exists, so fireworks is written and saved
		// only for players with no entry yet.
		if(!UEffect.get().getConfig().contains(p.getUniqueId().toString())) {
			UEffect.get().getConfig().set(p.getUniqueId()+".effect_select", "fireworks");
			UEffect.get().saveConfig();
		}
		if(PluginManager.get().inLobbyWorld(p)) {
			PluginManager.get().Items(p, true);
		}
	}
	
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
		// A change of world into the lobby world gives the item. A change of world to any other
		// world takes it. A teleport within one world does nothing.
		if(PluginManager.get().teleportBetweenWorlds(e.getTo().getWorld(), e.getFrom().getWorld()) && PluginManager.get().teleportToLobby(e.getTo().getWorld())) {
			if(p != null)
			PluginManager.get().Items(p, true);
		}else if(PluginManager.get().teleportBetweenWorlds(e.getTo().getWorld(), e.getFrom().getWorld())){
			if(PluginManager.get().teleportToLobby(e.getTo().getWorld()) == false) {
				PluginManager.get().Items(p, false);
			}
		}
	}
	
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent e) {
		ItemStack item = e.getItemDrop().getItemStack();
		// win is set only after Items has given the item to someone, so until then no drop is
		// blocked.
		if(item != null && PluginManager.get().win != null && item.getType().equals(PluginManager.get().win.getData().getItemType())) {
			if(exist(item, getName("win_effect"))) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		ItemStack item = e.getCurrentItem();
		if(item != null && PluginManager.get().win != null && item.getType().equals(PluginManager.get().win.getData().getItemType())) {
			if(exist(item, getName("win_effect"))) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getPlayer().getItemInHand();
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// A right click with the item runs ueffect as the player, and that command opens the
			// menu only in the lobby world.
			if(item != null && PluginManager.get().win != null && item.getData().getItemType().equals(PluginManager.get().win.getData().getItemType())) {
				if(exist(item, getName("win_effect"))) {
					p.performCommand("ueffect");
					e.setCancelled(true);
				}
			}
		}
	}
	
	/**
	 * True only when the item has a display name containing the colour-translated s; a configured
	 * name of "&aEffects" matches any name that includes "§aEffects".
	 */
	public boolean exist(ItemStack is, String s) {
		if(!is.hasItemMeta()) {
			return false;
		}
		if(!is.getItemMeta().hasDisplayName()) {
			return false;
		}
		if(is.getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', s))) {
			return true;
		}
		return false;
	}
	
	/**
	 * For example, getName("win_effect") reads Items.win_effect.name from the Chat configuration.
	 */
	public String getName(String s) {
		return Chat.getConfig().getString("Items."+s+".name");
	}
	
	// Plays the selected effect once per second, five times, then stops.
	public void launch(final Player p) {
		// Runs at ticks 0,20,...: ending 5..1 plays the effect five times, and at 0 the task
		// cancels itself.
		countdown = new BukkitRunnable() {
			int ending = 5;
			@Override
			public void run() {
				if(ending == 0) {
					cancel();
				}else {
					select(p);
				}
				ending--;
			}
		};
		// Scheduled under the USkyWars plugin with no delay and a period of 20 ticks, so the five
		// effects are one second apart.
		countdown.runTaskTimer(USkyWars.get(), 0, 20);
	}
	
	/**
	 * Cancels only the timer launched most recently, whichever player it was for.
	 */
	public void stop(Player p) {
		if(countdown != null) {
			countdown.cancel();
		}
	}
	
	/**
	 * The stored choice is compared without regard to case against four names, and any other value
	 * plays nothing.
	 */
	public void select(final Player p) {
		String mode = UEffect.get().getConfig().getString(p.getUniqueId()+".effect_select");
		if(mode.equalsIgnoreCase("fireworks")) {
			FireWorksEffect.get().launch(p);
		}
		if(mode.equalsIgnoreCase("rain_wool")) {
			RainWoolEffect.get().launch(p);
			
		}
		if(mode.equalsIgnoreCase("lava_pop")) {
			LavaPopEffect.get().launch(p);
		}
		if(mode.equalsIgnoreCase("rain_disco")) {
			RainDiscoEffect.get().launch(p);
		}
		
	}
	
}
