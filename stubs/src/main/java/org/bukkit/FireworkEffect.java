// Stand-in for the Bukkit server API: a firework's burst.
package org.bukkit;

public class FireworkEffect {
	public enum Type { BALL }

	private Type type;
	private Color color, fade;
	private boolean flicker, trail;

	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private final FireworkEffect effect = new FireworkEffect();

		public Builder with(Type type) { effect.type = type; return this; }

		public Builder withColor(Color color) { effect.color = color; return this; }

		public Builder withFade(Color color) { effect.fade = color; return this; }

		public Builder flicker(boolean flicker) { effect.flicker = flicker; return this; }

		public Builder trail(boolean trail) { effect.trail = trail; return this; }

		/**
		 * Each call returns the same effect; Bukkit builds a new one.
		 */
		public FireworkEffect build() { return effect; }
	}
}
