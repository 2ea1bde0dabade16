// Stand-in for the Bukkit server API: a holder of event handlers.
package org.bukkit.event;

public interface Listener {}
