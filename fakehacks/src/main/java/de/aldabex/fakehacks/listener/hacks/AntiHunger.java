/*
 * Cancels every food level change for players in the antihunger set, so their hunger bar stays
 * where it was while they are in it.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class AntiHunger implements Listener {

	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		
		if(HacksManager.antihunger.contains(p)) {
			e.setCancelled(true);
		}
	}
}
