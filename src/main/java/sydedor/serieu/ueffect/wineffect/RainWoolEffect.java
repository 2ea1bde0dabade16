/*
 * Launches 18 falling wool blocks with random data values from 0 to 15 just above a player, each
 * given random outward velocity and a pickup sound. As a listener it cancels the landing block
 * change for blocks still in its list. The listener must be the same instance as the one whose
 * `launch` ran, because the list is per instance.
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

public class RainWoolEffect
		implements Listener
{
	public static RainWoolEffect effect;
	/**
	 * Spawned blocks not yet landed; each is removed when it lands.
	 */
	private List<FallingBlock> blocks = new ArrayList<>();
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e)
	{
		// Only falling-block entities are considered; all other block changes return early.
		if (!(e.getEntity() instanceof FallingBlock))
		{
			return;
		}
		// Cancelling happens only when the landing entity was tracked; removing it also keeps the
		// list from keeping blocks that have landed.
		if (blocks.remove(e.getEntity()))
		{
			e.setCancelled(true);
		}
	}
	
	public static RainWoolEffect get()
	{
		if (effect == null)
		{
			effect = new RainWoolEffect();
		}
		return effect;
	}
	
	public int getRandom(int lower, int upper)
	{
		// Uses an inclusive range, for example lower 0 and upper 15 gives `nextInt(16)`, so 0 to
		// 15.
		return ThreadLocalRandom.current().nextInt(upper - lower + 1) + lower;
	}
	
	public void launch(Player p)
	{
		Location loc = p.getLocation().add(0.5D, 1.5D, 0.5D);
		for (int i = 0; i < 18; i++)
		{
			FallingBlock block = p.getWorld().spawnFallingBlock(loc, Material.WOOL, (byte) getRandom(0, 15));
			block.setDropItem(false);
			// Each horizontal component is 0.5 - r, so between -0.5 and 0.5; vertical is r + 0.5,
			// at least 0.5.
			block.setVelocity(new Vector(randomNum(0.5D, -0.5D), new Random().nextDouble() + 0.5D, randomNum(0.5D, -0.5D)));
			p.playSound(p.getLocation(), EnumUtil.getSound("ENTITY_ITEM_PICKUP", "ITEM_PICKUP"), 10.0F, 1.0F);
			this.blocks.add(block);
		}
	}
	
	public double randomNum(double min, double max)
	{
		// Interpolates from min toward max by a fresh random fraction, for example min 0.5, max
		// -0.5, r 0.8 gives -0.3.
		return min + (max - min) * new Random().nextDouble();
	}
	
}
