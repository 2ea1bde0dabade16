/*
 * Lazily created singleton holding the win-effect menu item and the lobby-world tests. Items
 * builds the item from the Chat configuration and puts it in a configured slot, or removes it. The
 * stack built last stays in win, which GameWinEffect uses to recognise the item. The world tests
 * compare against the lobby location from the sky wars configuration and return false when no
 * lobby is set.
 */
package sydedor.serieu.ueffect.manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import teamgx.kubig.skywars.files.PluginConfig;

public class PluginManager {

	public static PluginManager pm;
	public ItemStack win;
	
	public static PluginManager get() {
		if(pm == null) {
			pm = new PluginManager();
		}
		return pm;
	}
	
	public ItemStack getItems(String material, int amount, int data, String name, List<String> list) {
		// data becomes the stack's short damage value, and the material string must match a
		// Material constant name exactly.
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short)data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}
	
	public void Items(Player p,  boolean give) {
		FileConfiguration config = Chat.getConfig();
		if(give) {
			if(!config.getBoolean("Items.win_effect.disable")) {
				// The setting has the form "MATERIAL,data"; "STONE,0" splits into STONE with data
				// 0. When the disable flag is set, nothing is given.
				String[] i = config.getString("Items.win_effect.item").split(",");
				String name = ChatColor.translateAlternateColorCodes('&', config.getString("Items.win_effect.name"));
				List<String> lore = new ArrayList<>();
				lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Items.win_effect.lore")));
				win = getItems(i[0], 1, Integer.parseInt(i[1]), name, lore);
				p.getInventory().setItem(config.getInt("Items.win_effect.slot"), win);
				p.updateInventory();
			}
		}else if(!give) {
			// Removes every stack in the inventory equal to the one last built in win.
			p.getInventory().remove(win);
			p.updateInventory();
		}
	}
	
	/**
	 * True only when the destination world differs from the source world.
	 */
	public boolean teleportBetweenWorlds(World to, World from) {
		if(to.equals(from)) {
			return false;
		}
		return true;
	}
	
	/**
	 * True when a lobby is set and its world is the destination world.
	 */
	public boolean teleportToLobby(World to) {
		Location spawn = PluginConfig.getLobby();
		if(spawn != null) {
			if(spawn.getWorld().equals(to)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Same test as teleportToLobby, using the player's current world.
	 */
	public boolean inLobbyWorld(Player p) {
		Location spawn = PluginConfig.getLobby();
		if(spawn != null) {
			if(spawn.getWorld().equals(p.getWorld())) {
				return true;
			}
			return false;
		}
		return false;
	}
	
}
