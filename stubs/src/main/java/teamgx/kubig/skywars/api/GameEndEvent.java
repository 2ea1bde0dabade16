// Stand-in for the SkyWars plug-in's API: a game has ended with a winner.
package teamgx.kubig.skywars.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class GameEndEvent extends Event implements Cancellable {
	private final Player winner;
	private boolean cancelled;

	public GameEndEvent(Player winner) { this.winner = winner; }

	public Player getWinner() { return winner; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
