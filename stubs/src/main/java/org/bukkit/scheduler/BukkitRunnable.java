// Stand-in for the Bukkit server API: a task run on server ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/** The tick of the next run, and the ticks between runs; read by the server. */
	public long nextRun, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.nextRun = Bukkit.getServer().currentTick + delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}

	public void cancel() { Bukkit.getServer().tasks.remove(this); }
}
