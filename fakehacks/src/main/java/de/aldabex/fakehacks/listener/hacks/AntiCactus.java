package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Cancels cactus damage, which comes with the cause CONTACT, for players in the anticactus set.
 */
public class AntiCactus implements Listener {

	/**
	 * Only players are checked. Other entities take contact damage as usual.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// The check is on the cause alone, so every CONTACT damage is cancelled for these
			// players, not only damage from cactus.
			if (HacksManager.anticactus.contains(p) && e.getCause() == DamageCause.CONTACT) {
				e.setCancelled(true);
			}
		}
	}
}
