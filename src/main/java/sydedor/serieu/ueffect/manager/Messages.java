/*
 * Lazily created singleton that sends colour-translated text to a player or to the console, with
 * an optional prefix.
 */
package sydedor.serieu.ueffect.manager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messages {
	
	public static Messages messages;
	
	public static Messages get() {
		if(messages == null) {
			messages = new Messages();
		}
		return messages;
	}
	
	/**
	 * When the flag is set, the Chat configuration's "perfix" string is put in front before
	 * translation, so the & codes in both are converted.
	 */
	public void sendMessage(Player p, String msg, boolean perfix) {
		if(perfix)
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Chat.getConfig().getString("perfix") + msg));
		if(!perfix) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}

	public void sendConsole(String msg, boolean perfix){
		if(perfix)
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Chat.getConfig().getString("perfix") + msg));
		if(!perfix)
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
}
