/*
 * Scales each velocity change for players in the novelocity set by configured percentages, one
 * shared by x and z and one for y, and can flip the direction.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerVelocityEvent;

public class NoVelocity implements Listener {

	@EventHandler
	public void onPlayerVelocity(PlayerVelocityEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.novelocity.contains(p)) {
			// The values are percentages: with xz at 40, an x of 0.5 becomes 0.5 / 100 * 40 = 0.2,
			// and 0 removes that axis.
			double xFinal = e.getVelocity().getX() / 100 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.xz");
			double yFinal = e.getVelocity().getY() / 100 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.y");
			double zFinal = e.getVelocity().getZ() / 100 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.xz");
			
			// Reverse negates all three scaled components.
			if(FakeHacks.getInstance().getConfig().getBoolean("hacks.novelocity.reverse")) {
				e.setVelocity(e.getVelocity().setX(-xFinal).setY(-yFinal).setZ(-zFinal));
			}else {
				e.setVelocity(e.getVelocity().setX(xFinal).setY(yFinal).setZ(zFinal));
			}
		}
	}
}
