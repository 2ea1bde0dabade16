// Stand-in for the Bukkit server API: static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Bukkit throws if a server is already set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
}
