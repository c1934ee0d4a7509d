// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	void damage(double amount);

	/** Fails, returning false, while an effect of the same type is on. */
	boolean addPotionEffect(PotionEffect effect);

	/** With force, an effect of the same type is replaced. */
	boolean addPotionEffect(PotionEffect effect, boolean force);

	void removePotionEffect(PotionEffectType type);
}
