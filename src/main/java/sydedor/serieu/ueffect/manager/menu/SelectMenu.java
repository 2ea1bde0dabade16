/*
 * Builds an effect-selection inventory from the chat configuration and turns a click into a stored
 * choice. The constructor places five configured items. `onClick` compares the clicked slot with
 * each item's configured slot. For items 1 to 4 it writes an effect name under "<player
 * uuid>.effect_select" in the plugin's own config, saves it, closes the inventory and sends the
 * success message. Items 2 to 4 first need a permission, and item 5 only closes the inventory.
 * Slots are reread from config on every click, so if two items share a slot, every matching branch
 * runs.
 */
package sydedor.serieu.ueffect.manager.menu;

import sydedor.serieu.ueffect.UEffect;
import sydedor.serieu.ueffect.manager.Chat;
import sydedor.serieu.ueffect.manager.Messages;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import teamgx.kubig.skywars.menus.Menu;
import teamgx.kubig.skywars.util.ItemUtil;

public class SelectMenu
		extends Menu
{
	public SelectMenu(Player p)
	{
		// The title and row count come from the config. `getConfig` is static, so it can be called
		// here before the instance exists.
		super(getConfig().getString("effect.menu_name"), getConfig().getInt("effect.menu_rows"));
		
		/*
		 * Item 1
		 * Fireworks
		 */
		String[] icon_1 = getConfig().getString("effect.items.item-1.material").split(",");
		// Each item's material value is "type,data", for example "WOOL,14", which splits into
		// "WOOL" and the data value 14. A value without a comma throws
		// ArrayIndexOutOfBoundsException at `icon[1]`, and a non-numeric data part throws
		// NumberFormatException.
		List<String> lore_1 = new ArrayList<>();
		// The lore is one line, with '&' color codes translated here. The display name is passed
		// to `getItems` untranslated.
		lore_1.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("effect.items.item-1.lore")));
		ItemStack item_1 = ItemUtil.get().getItems(icon_1[0], 1, Integer.parseInt(icon_1[1]), getConfig().getString("effect.items.item-1.name"), lore_1);
		setItem(getConfig().getInt("effect.items.item-1.slot"), item_1);
		
		/*
		 * Item 2
		 * Rain Wool
		 */
		String[] icon_2 = getConfig().getString("effect.items.item-2.material").split(",");
		List<String> lore_2 = new ArrayList<>();
		lore_2.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("effect.items.item-2.lore")));
		ItemStack item_2 = ItemUtil.get().getItems(icon_2[0], 1, Integer.parseInt(icon_2[1]), getConfig().getString("effect.items.item-2.name"), lore_2);
		setItem(getConfig().getInt("effect.items.item-2.slot"), item_2);
		
		/*
		 * Item 3
		 * Lava Pop
		 */
		String[] icon_3 = getConfig().getString("effect.items.item-3.material").split(",");
		List<String> lore_3 = new ArrayList<>();
		lore_3.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("effect.items.item-3.lore")));
		ItemStack item_3 = ItemUtil.get().getItems(icon_3[0], 1, Integer.parseInt(icon_3[1]), getConfig().getString("effect.items.item-3.name"), lore_3);
		setItem(getConfig().getInt("effect.items.item-3.slot"), item_3);
		
		/*
		 * Item 4
		 * Rain Disco
		 */
		String[] icon_4 = getConfig().getString("effect.items.item-4.material").split(",");
		List<String> lore_4 = new ArrayList<>();
		lore_4.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("effect.items.item-4.lore")));
		ItemStack item_4 = ItemUtil.get().getItems(icon_4[0], 1, Integer.parseInt(icon_4[1]), getConfig().getString("effect.items.item-4.name"), lore_4);
		setItem(getConfig().getInt("effect.items.item-4.slot"), item_4);
		
		
		/*
		 * Item 5
		 * Cancel
		 */
		String[] icon_5 = getConfig().getString("effect.items.item-5.material").split(",");
		List<String> lore_5 = new ArrayList<>();
		lore_5.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("effect.items.item-5.lore")));
		ItemStack item_5 = ItemUtil.get().getItems(icon_5[0], 1, Integer.parseInt(icon_5[1]), getConfig().getString("effect.items.item-5.name"), lore_5);
		setItem(getConfig().getInt("effect.items.item-5.slot"), item_5);
		
	}
	
	@Override
	public void onClick(Player p, ItemStack item, int slot)
	{
		
		if (slot == getConfig().getInt("effect.items.item-1.slot"))
		{
			// The choice goes to UEffect's config, keyed by UUID, not to the chat config the menu
			// is built from.
			UEffect.get().getConfig().set(p.getUniqueId() + ".effect_select", "fireworks");
			// The config is saved on every selection, so a choice is written out as soon as it is
			// made.
			UEffect.get().saveConfig();
			p.closeInventory();
			// `replaceAll` treats "<effect>" as a regex, but angle brackets have no special
			// meaning there, so the tag is matched literally.
			Messages.get().sendMessage(p, getConfig().getString("success.select").replaceAll("<effect>", "fireworks"), true);
		}
		
		if (slot == getConfig().getInt("effect.items.item-2.slot"))
		{
			
			// Without the permission the menu stays open and nothing is stored.
			if (p.hasPermission("ueffect.effect.wool"))
			{
				UEffect.get().getConfig().set(p.getUniqueId() + ".effect_select", "rain_wool");
				UEffect.get().saveConfig();
				p.closeInventory();
				Messages.get().sendMessage(p, getConfig().getString("success.select").replaceAll("<effect>", "rain_wool"), true);
			}
			else
			{
				Messages.get().sendMessage(p, getConfig().getString("error.permissions"), false);
			}
		}
		
		if (slot == getConfig().getInt("effect.items.item-3.slot"))
		{
			
			if (p.hasPermission("ueffect.effect.lava_pop"))
			{
				UEffect.get().getConfig().set(p.getUniqueId() + ".effect_select", "lava_pop");
				UEffect.get().saveConfig();
				p.closeInventory();
				Messages.get().sendMessage(p, getConfig().getString("success.select").replaceAll("<effect>", "lava_pop"), true);
			}
			else
			{
				Messages.get().sendMessage(p, getConfig().getString("error.permissions"), false);
			}
		}
		
		if (slot == getConfig().getInt("effect.items.item-4.slot"))
		{
			
			// The rain_disco choice is gated by the "ueffect.effect.glass" permission.
			if (p.hasPermission("ueffect.effect.glass"))
			{
				UEffect.get().getConfig().set(p.getUniqueId() + ".effect_select", "rain_disco");
				UEffect.get().saveConfig();
				p.closeInventory();
				Messages.get().sendMessage(p, getConfig().getString("success.select").replaceAll("<effect>", "rain_disco"), true);
			}
			else
			{
				Messages.get().sendMessage(p, getConfig().getString("error.permissions"), false);
			}
		}
		
		// Cancel closes the inventory without changing the stored effect.
		if (slot == getConfig().getInt("effect.items.item-5.slot"))
		{
			p.closeInventory();
		}
		
	}
	
	@Override
	public boolean onUpdate(Inventory inventory, Player player)
	{
		return false;
	}
	
	/**
	 * The config is the one `Chat.getConfig()` returns, shared by the constructor and `onClick`.
	 */
	public static FileConfiguration getConfig()
	{
		return Chat.getConfig();
	}
	
}
