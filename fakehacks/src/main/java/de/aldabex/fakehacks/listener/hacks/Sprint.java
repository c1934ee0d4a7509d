/*
 * Keeps players in the sprint set sprinting by turning sprint on again after each move, sprint
 * toggle and velocity event.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public class Sprint implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.sprint.contains(p)) {
			p.setSprinting(true);
		}
	}
	
	@EventHandler
	public void onToggleSprint(PlayerToggleSprintEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.sprint.contains(p)) {
			p.setSprinting(true);
		}
	}
	
	@EventHandler
	public void onVelocity(PlayerVelocityEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.sprint.contains(p)) {
			p.setSprinting(true);
		}
	}
}
