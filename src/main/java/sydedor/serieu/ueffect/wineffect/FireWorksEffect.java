/*
 * Spawns one yellow ball firework that fades to aqua, with flicker and trail, at a player's
 * position. It works through a shared instance created on first use.
 */
package sydedor.serieu.ueffect.wineffect;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireWorksEffect
{
	public static FireWorksEffect effect;
	
	/**
	 * The instance is created on the first call and returned unchanged afterwards.
	 */
	public static FireWorksEffect get()
	{
		if (effect == null)
		{
			effect = new FireWorksEffect();
		}
		return effect;
	}
	
	public void launch(Player p)
	{
		// `clone` leaves the player's own location untouched, and the firework spawns half a block
		// along each axis from it.
		Firework fireworks = p.getWorld().spawn(p.getLocation().clone().add(0.5, 0.5, 0.5), Firework.class);
		FireworkMeta fireworksmeta = fireworks.getFireworkMeta();
		FireworkEffect fireworkseffect = FireworkEffect.builder().with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.AQUA).flicker(true).trail(true).build();
		fireworksmeta.setPower(1);
		fireworksmeta.addEffect(fireworkseffect);
		fireworks.setFireworkMeta(fireworksmeta);
	}
	
}
