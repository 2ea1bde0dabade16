// Stand-in for the Bukkit server API: a falling block.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity {
	private final Material material;
	private final byte data;
	private boolean dropItem = true;
	private Vector velocity;

	public FallingBlock(Location location, Material material, byte data) {
		super(location);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() { return material; }

	public void setDropItem(boolean drop) { dropItem = drop; }

	/**
	 * Only stored; the block never moves or lands here, unlike in Bukkit.
	 */
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
