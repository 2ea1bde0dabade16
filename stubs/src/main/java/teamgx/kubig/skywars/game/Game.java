// Stand-in for the SkyWars plug-in's API: a game and its players.
package teamgx.kubig.skywars.game;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Game {
	private final List<Player> players = new ArrayList<>();

	public List<Player> getPlayers() { return players; }
}
