/*
 * For players in the terrainspeed set, each move sets walk speed to the configured ice value when
 * ice is 0.2 below or packed ice is 1 below the feet, and to 0.2 otherwise. On a vine or ladder at
 * the feet, vertical motion is replaced by the configured ladder speed, upward when rising and
 * downward when falling.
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

public class TerrainSpeed implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.terrainspeed.contains(p)) {
			if(onIce(p)) {
				p.setWalkSpeed((float) FakeHacks.getInstance().getConfig().getDouble("hacks.terrainspeed.ice.speed"));
			}else {
				p.setWalkSpeed(0.2f);
			}
			
			if(onLadder(p)) {
				double startY = e.getFrom().getY();
				double endY = e.getTo().getY();
				
				// With no change in height the velocity is left alone, so sideways steps on a
				// ladder keep their motion.
				if(startY == endY) {
					return;
				}
				
				if(startY < endY) {
					// The new vector has zero x and z, so horizontal motion is dropped while
					// moving on the ladder.
					p.setVelocity(new Vector(0, FakeHacks.getInstance().getConfig().getDouble("hacks.terrainspeed.ladder.speed"), 0));
				}
				
				if(startY > endY) {
					p.setVelocity(new Vector(0, -FakeHacks.getInstance().getConfig().getDouble("hacks.terrainspeed.ladder.speed"), 0));
				}
			}
		}
	}
	
	private boolean onIce(Player player) {
		if(player.getLocation().add(0, -0.2, 0).getBlock().getType() == Material.ICE || 
		   player.getLocation().add(0, -1, 0).getBlock().getType() == Material.PACKED_ICE) {
			return true;
		}
			
		return false;
	}
	
	private boolean onLadder(Player player) {
		if(player.getLocation().add(0, 0, 0).getBlock().getType() == Material.VINE ||
			player.getLocation().add(0, 0, 0).getBlock().getType() == Material.LADDER) {
				return true;
			}
			
		return false;
	}
}
