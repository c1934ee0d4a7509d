/*
 * Gives players in HacksManager.fullbright a night vision effect on every respawn, because dying
 * clears their potion effects.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FullBright implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();

		if (HacksManager.fullbright.contains(p)) {
			// A duration of Integer.MAX_VALUE ticks never runs out in practice, and the true flag
			// overrides any weaker night vision.
			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 90), true);
		}
	}

}
