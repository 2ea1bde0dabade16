// Stand-in for the Bukkit server API: sounds, by their 1.8 names.
package org.bukkit;

public enum Sound { ITEM_PICKUP }
