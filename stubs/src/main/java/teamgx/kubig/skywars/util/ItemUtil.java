// Stand-in for the SkyWars plug-in's API: builds items from a material's name.
package teamgx.kubig.skywars.util;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item stack from a material name, with colour codes translated in its name and lore
 * attached.
 */
public class ItemUtil {
	private static final ItemUtil util = new ItemUtil();

	public static ItemUtil get() { return util; }

	public ItemStack getItems(String material, int amount, int data, String name, List<String> lore) {
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
