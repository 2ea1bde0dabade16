/*
 * Plays the lava-pop world effect thirty times at a player's location, through a shared instance
 * created on first use.
 */
package sydedor.serieu.ueffect.wineffect;

import org.bukkit.Effect;
import org.bukkit.entity.Player;

public class LavaPopEffect
{
	public static LavaPopEffect effect;
	
	public static LavaPopEffect get()
	{
		if (effect == null)
		{
			effect = new LavaPopEffect();
		}
		return effect;
	}
	
	public void launch(Player p)
	{
		for (int i = 0; i < 30; i++)
		{
			p.getWorld().playEffect(p.getLocation(), Effect.LAVA_POP, 5);
		}
	}
	
}
