// Stand-in for the SkyWars plug-in's API: the SkyWars plug-in, which hands menu clicks to their menu.
package teamgx.kubig.skywars;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

import teamgx.kubig.skywars.menus.Menu;

public class USkyWars extends JavaPlugin implements Listener {
	private static USkyWars plugin;

	public static USkyWars get() { return plugin; }

	@Override
	public void onEnable() {
		plugin = this;
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/** A click inside an open menu is cancelled and handed to that menu. */
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		if (e.getInventory().getHolder() instanceof Menu) {
			e.setCancelled(true);
			((Menu) e.getInventory().getHolder()).onClick(e.getWhoClicked(), e.getCurrentItem(), e.getSlot());
		}
	}
}
