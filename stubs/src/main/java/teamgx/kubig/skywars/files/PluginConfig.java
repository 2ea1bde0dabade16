// Stand-in for the SkyWars plug-in's API: its settings, of which the lobby location.
package teamgx.kubig.skywars.files;

import org.bukkit.Location;

public class PluginConfig {
	private static Location lobby;

	/** Null while no lobby is set. */
	public static Location getLobby() { return lobby; }

	public static void setLobby(Location location) { lobby = location; }
}
