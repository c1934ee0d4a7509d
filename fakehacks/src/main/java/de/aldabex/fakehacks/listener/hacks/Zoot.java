/*
 * Shields players in HacksManager.zoot from environmental damage, with each damage type switched
 * on by its own flag under hacks.zoot. Fire, poison and wither hits have their damage set to zero
 * and their cause removed, while starvation hits are cancelled and the player is fed one point.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;

public class Zoot implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (HacksManager.zoot.contains(p)) {
				// Direct fire and burning afterwards are both covered, and clearing the fire ticks
				// ends the current burn.
				if (e.getCause() == DamageCause.FIRE || e.getCause() == DamageCause.FIRE_TICK) {
					if (FakeHacks.getInstance().getConfig().getBoolean("hacks.zoot.fire")) {
						e.setDamage(0);
						p.setFireTicks(0);
					}
				}
				if (e.getCause() == DamageCause.STARVATION) {
					if (FakeHacks.getInstance().getConfig().getBoolean("hacks.zoot.hunger")) {
						e.setCancelled(true);
						// Starvation only strikes at a food level of zero, so adding one point
						// lifts the player out of it.
						p.setFoodLevel(p.getFoodLevel() + 1);
					}
				}
				if (e.getCause() == DamageCause.POISON) {
					if (FakeHacks.getInstance().getConfig().getBoolean("hacks.zoot.poison")) {
						e.setDamage(0);
						p.removePotionEffect(PotionEffectType.POISON);
					}
				}
				if (e.getCause() == DamageCause.WITHER) {
					if (FakeHacks.getInstance().getConfig().getBoolean("hacks.zoot.wither")) {
						e.setDamage(0);
						p.removePotionEffect(PotionEffectType.WITHER);
					}
				}
			}
		}
	}
}
