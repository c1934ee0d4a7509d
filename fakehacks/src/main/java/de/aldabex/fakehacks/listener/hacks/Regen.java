package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Head turns also fire move events, so turning in place keeps the effect running too.
 */
public class Regen implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (HacksManager.regen.contains(p)) {
			// A strong regeneration for 20 ticks, one second; the force flag replaces the one
			// still running, so each move renews it and it ends soon after the player stops.
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20, 4), true);
		}
	}
}
