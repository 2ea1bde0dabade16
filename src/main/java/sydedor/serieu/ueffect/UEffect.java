/*
 * Plugin entry point. On enable it stores itself in a static field reached through get(), writes
 * and merges default copies of two configurations, prints a console banner, registers three
 * listeners and binds the ueffect command. On disable it takes the win-effect item back from every
 * online player and prints the banner again.
 */
package sydedor.serieu.ueffect;

import sydedor.serieu.ueffect.cmd.BaseCmd;
import sydedor.serieu.ueffect.listeners.GameWinEffect;
import sydedor.serieu.ueffect.manager.Chat;
import sydedor.serieu.ueffect.manager.Messages;
import sydedor.serieu.ueffect.manager.PluginManager;
import sydedor.serieu.ueffect.wineffect.RainDiscoEffect;
import sydedor.serieu.ueffect.wineffect.RainWoolEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UEffect extends JavaPlugin{
	
	public static UEffect effect;
	/**
	 * Read once when the plugin object is built, from the plugin's description file.
	 */
	public String version = this.getDescription().getVersion();
	
	@Override
	public void onEnable() {
		// Set first so that get() returns this instance to the listeners and managers that run
		// later.
		effect = this;
		// Writes the default Chat configuration if it is absent, merges in any missing default
		// keys, saves the file and reads it back.
		Chat.getConfig().saveDefaultConfig();
		Chat.getConfig().options().copyDefaults(true);
		Chat.getConfig().save();
		Chat.getConfig().reload();
		// The main configuration is refreshed the same way; it holds each player's chosen effect
		// under their UUID.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		this.reloadConfig();
		
		Messages.get().sendConsole("&f<-----&3UEffect&f----->", false);
		Messages.get().sendConsole("&f ", false);
		Messages.get().sendConsole("&aBy: &7KaiRowan", false);
		Messages.get().sendConsole("&aVersion: &7" + version, false);
		Messages.get().sendConsole("&f ", false);
		Messages.get().sendConsole("&f<----------------->", false);
		Bukkit.getPluginManager().registerEvents(new GameWinEffect(), this);
		Bukkit.getPluginManager().registerEvents(RainWoolEffect.get(), this);
		Bukkit.getPluginManager().registerEvents(RainDiscoEffect.get(), this);
		
		// getCommand returns null unless ueffect is declared in the plugin description.
		this.getCommand("ueffect").setExecutor(new BaseCmd());
	}
	
	@Override
	public void onDisable() {
		
		// Items with false removes the stack held in PluginManager.win from each player.
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			PluginManager.get().Items(p, false);
		}
		
		Messages.get().sendConsole("&f<-----&3UEffect&f----->", false);
		Messages.get().sendConsole("&f ", false);
		Messages.get().sendConsole("&aBy: &7KaiRowan", false);
		Messages.get().sendConsole("&aVersion: &7" + version, false);
		Messages.get().sendConsole("&f ", false);
		Messages.get().sendConsole("&f<----------------->", false);
	}
	
	public static UEffect get() {
		return effect;
	}

}
