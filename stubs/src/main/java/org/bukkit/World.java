// Stand-in for the Bukkit server API: a world that keeps what is spawned and played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public class World {
	private final String name;
	public final List<Entity> entities = new ArrayList<>();
	public final List<Effect> effects = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		try {
			T entity = clazz.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + clazz, e);
		}
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new FallingBlock(location, material, data);
		entities.add(block);
		return block;
	}

	/**
	 * Only records the effect; location and data are ignored, where Bukkit shows it to nearby
	 * players.
	 */
	public void playEffect(Location location, Effect effect, int data) { effects.add(effect); }
}
