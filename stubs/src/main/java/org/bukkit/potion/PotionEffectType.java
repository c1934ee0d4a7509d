// Stand-in for the Bukkit API (no registry serves it): the kinds of potion effect the plug-in uses.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType FAST_DIGGING = new PotionEffectType("FAST_DIGGING");
	public static final PotionEffectType JUMP = new PotionEffectType("JUMP");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType NIGHT_VISION = new PotionEffectType("NIGHT_VISION");
	public static final PotionEffectType POISON = new PotionEffectType("POISON");
	public static final PotionEffectType WITHER = new PotionEffectType("WITHER");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
