// Stand-in for the Bukkit server API: the host that loads plug-ins, holds players and advances ticks.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	public final File pluginsFolder;
	/** Read by JavaPlugin's constructor. */
	public PluginDescriptionFile loading;
	public long currentTick;
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));

	public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

	public List<Player> getOnlinePlayers() { return players; }

	public PluginManager getPluginManager() { return pluginManager; }

	public CommandSender getConsoleSender() { return console; }

	/** Creates the plug-in class that the description's main names, then enables it. */
	public JavaPlugin load(PluginDescriptionFile description) throws ReflectiveOperationException {
		loading = description;
		JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(args[0]);
			if (command != null) {
				// The executor's result is ignored here, so no usage message follows a false
				// return, unlike Bukkit.
				command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
				return true;
			}
		}
		return false;
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--, currentTick++) {
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (task.nextRun <= currentTick) {
					task.nextRun = currentTick + task.period;
					task.run();
				}
			}
		}
	}
}
