/*
 * Launches 18 falling stained-clay blocks of random data value, from 0 to 15, just above a player
 * and flings them outward with a sound per block. As a listener it cancels the block change when
 * one of its tracked blocks lands. Only blocks in this instance's list are affected, so the
 * instance that launches must be the same one that receives the events.
 */
package sydedor.serieu.ueffect.wineffect;

import sydedor.serieu.ueffect.manager.EnumUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.util.Vector;

public class RainDiscoEffect
		implements Listener
{
	public static RainDiscoEffect effect;
	/**
	 * Spawned blocks not yet landed; each is removed when it lands.
	 */
	private List<FallingBlock> blocks = new ArrayList<>();
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e)
	{
		if (!(e.getEntity() instanceof FallingBlock))
		{
			return;
		}
		// `remove` returns true only for a block this instance spawned and still tracks. Any other
		// falling block passes through unchanged.
		if (blocks.remove(e.getEntity()))
		{
			e.setCancelled(true);
		}
	}
	
	public static RainDiscoEffect get()
	{
		if (effect == null)
		{
			effect = new RainDiscoEffect();
		}
		return effect;
	}
	
	/**
	 * Both bounds are inclusive: (0, 15) gives `nextInt(16)` + 0, so 0 to 15.
	 */
	public int getRandom(int lower, int upper)
	{
		return ThreadLocalRandom.current().nextInt(upper - lower + 1) + lower;
	}
	
	public void launch(Player p)
	{
		Location loc = p.getLocation().add(0.5D, 1.5D, 0.5D);
		for (int i = 0; i < 18; i++)
		{
			FallingBlock block = p.getWorld().spawnFallingBlock(loc, Material.STAINED_CLAY, (byte) getRandom(0, 15));
			block.setDropItem(false);
			// `randomNum(0.5, -0.5)` is 0.5 - r for r in [0, 1), so horizontal speeds fall in
			// (-0.5, 0.5]; for example r = 0.25 gives 0.25. Upward speed lies in [0.5, 1.5).
			block.setVelocity(new Vector(randomNum(0.5D, -0.5D), new Random().nextDouble() + 0.5D, randomNum(0.5D, -0.5D)));
			p.playSound(p.getLocation(), EnumUtil.getSound("ENTITY_ITEM_PICKUP", "ITEM_PICKUP"), 10.0F, 1.0F);
			this.blocks.add(block);
		}
	}
	
	/**
	 * The result is linear in r, so it works with min above max too, giving values between the
	 * two.
	 */
	public double randomNum(double min, double max)
	{
		return min + (max - min) * new Random().nextDouble();
	}
	
}
