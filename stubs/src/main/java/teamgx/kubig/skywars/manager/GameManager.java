// Stand-in for the SkyWars plug-in's API: the running games.
package teamgx.kubig.skywars.manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import teamgx.kubig.skywars.game.Game;

public class GameManager {
	private static final GameManager manager = new GameManager();
	private final List<Game> games = new ArrayList<>();

	public static GameManager get() { return manager; }

	public void addGame(Game game) { games.add(game); }

	/** The game that holds the player, or null. */
	public Game getP(Player p) {
		for (Game game : games) {
			if (game.getPlayers().contains(p)) {
				return game;
			}
		}
		return null;
	}
}
