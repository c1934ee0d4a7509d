/*
 * For a player in the flight set who is neither standing on a solid block nor on a vine or ladder,
 * each real move sets the configured fly speed, pushes the player down with the configured
 * motion-down and applies the configured damage. onGround checks 0.2 below the feet, and onLadder
 * checks 0.1 above them.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Flight implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.flight.contains(p)) {
			if(!onGround(p) && !onLadder(p)) {
				// A squared distance of zero means the position did not change, so turning the
				// head alone triggers nothing.
				if(e.getFrom().distanceSquared(e.getTo()) > 0) {
					p.setFlySpeed((float) FakeHacks.getInstance().getConfig().getDouble("hacks.flight.speed"));
	
					p.setVelocity(new Vector(0, -FakeHacks.getInstance().getConfig().getDouble("hacks.flight.motion-down"), 0));
					p.damage(FakeHacks.getInstance().getConfig().getDouble("hacks.flight.damage"));
				}
			}
		}
	}
	
	private boolean onGround(Player player) {
		return player.getLocation().add(0, -0.2, 0).getBlock().getType().isSolid();
	}
	
	private boolean onLadder(Player player) {
		if(player.getLocation().add(0, 0.1, 0).getBlock().getType() == Material.VINE ||
			player.getLocation().add(0, 0.1, 0).getBlock().getType() == Material.LADDER) {
			return true;
		}
		
		return false;
	}
}
