package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Applies to every damage cause, while NoFall changes only fall damage.
 */
public class GodMode implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Other entities are never changed.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (HacksManager.godmode.contains(p)) {
				// Every cause is set to the configured damage; the default 0 makes the player
				// take no damage at all.
				e.setDamage(FakeHacks.getInstance().getConfig().getDouble("hacks.godmode.damage"));
			}
		}
	}
}
