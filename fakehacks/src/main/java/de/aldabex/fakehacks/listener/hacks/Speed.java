/*
 * While a player in the speed set really moves, has a non-air block 0.2 below and no vine or
 * ladder at the feet, walk speed is set to the configured value. A player outside the set is set
 * back to 0.2 on every move.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Speed implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.speed.contains(p)) {
			if(e.getFrom().distanceSquared(e.getTo()) > 0 && onGround(p) && !onLadder(p)) {
				p.setWalkSpeed((float) FakeHacks.getInstance().getConfig().getDouble("hacks.speed.speed"));
			}
		}else {
			// This runs for any player not in the set, so a walk speed set elsewhere is
			// overwritten on their next move.
			p.setWalkSpeed(0.2F);
		}
	}
	
	private boolean onGround(Player player) {
		if(player.getLocation().add(0, -0.2, 0).getBlock().getType() != Material.AIR) {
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
