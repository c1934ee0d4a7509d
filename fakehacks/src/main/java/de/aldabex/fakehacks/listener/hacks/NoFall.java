/*
 * Sets fall damage for a player in the nofall set to the value under hacks.nofall.damage; damage
 * of other causes, and damage to any entity that isn't a player, is left as it is.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class NoFall implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (HacksManager.nofall.contains(p) && e.getCause() == DamageCause.FALL) {
				e.setDamage(FakeHacks.getInstance().getConfig().getDouble("hacks.nofall.damage"));
			}
		}
	}
}
