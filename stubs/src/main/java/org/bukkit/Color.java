// Stand-in for the Bukkit server API: firework colours.
package org.bukkit;

public enum Color { YELLOW, AQUA }
