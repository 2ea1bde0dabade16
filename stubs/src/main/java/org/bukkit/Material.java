// Stand-in for the Bukkit server API: the materials that the code and chat.yml name.
package org.bukkit;

public enum Material {
	WOOL, STAINED_CLAY, NETHER_STAR, FIREWORK, LAVA_BUCKET, BARRIER;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
