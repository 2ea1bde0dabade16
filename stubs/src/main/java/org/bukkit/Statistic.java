// Stand-in for the Bukkit server API: player statistics (the code names none).
package org.bukkit;

public enum Statistic {}
