// Stand-in for the SkyWars plug-in's API: a chest menu, whose clicks USkyWars hands to onClick.
package teamgx.kubig.skywars.menus;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class Menu {
	private final Inventory inventory;

	public Menu(String title, int rows) {
		inventory = new Inventory(this, rows * 9, ChatColor.translateAlternateColorCodes('&', title));
	}

	public void setItem(int slot, ItemStack item) { inventory.setItem(slot, item); }

	public void open(Player p) { p.openInventory(inventory); }

	public abstract void onClick(Player p, ItemStack item, int slot);

	public abstract boolean onUpdate(Inventory inventory, Player player);
}
