/*
 * When a player in the scaffold set moves while on the ground and holding a block, and the spots
 * 0.2 and 1.2 below the feet are both air, the held block type is set at the spot 0.2 below and
 * one item is taken from the held stack. In safe mode, walk speed is set to zero during placement
 * if any side probe finds air. It is then reset to 0.2.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Scaffold implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.scaffold.contains(p)) {
			// The count is read before placement, so both the decrement and the last-item check
			// use the stack size from before this move.
			int amount = p.getInventory().getItemInHand().getAmount();
			
			if(p.getItemInHand().getType().isBlock()) {
				if(shouldPlaceBlock(p)) {
					if(FakeHacks.getInstance().getConfig().getBoolean("hacks.scaffold.safe-mode") && safe(p)) p.setWalkSpeed(0);
					placeBlockUnderPlayer(p);
					p.setWalkSpeed(0.2f);
					
					p.getInventory().getItemInHand().setAmount(amount - 1);
					
					// With one item left, the slot is set to air rather than leaving a stack of
					// zero.
					if(amount == 1) p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
				}
			}
		}
	}
	
	private boolean shouldPlaceBlock(Player p) {
		if(p.getLocation().add(0, -0.2, 0).getBlock().getType() == Material.AIR && p.getLocation().add(0, -1.2, 0).getBlock().getType() == Material.AIR 
				&& p.getLocation().add(0, -0.2, 0).getBlock().getType() != Material.WATER && p.isOnGround()) {
			return true;
		}
		
		return false;
	}
	
	private boolean safe(Player p) {
		// True when any probed side point 0.1 out is air. With hacks.scaffold.safe-mode on, the
		// walk speed is then zeroed during placement.
		if(p.getLocation().add(0.1, 0, 0).getBlock().getType() == Material.AIR ||
		   p.getLocation().add(-0.1, 0, 0).getBlock().getType() == Material.AIR ||
		   p.getLocation().add(0, 0, 0.1).getBlock().getType() == Material.AIR ||
		   p.getLocation().add(0, 0, -0.1).getBlock().getType() == Material.AIR) {
			return true;
		}
		
		return false;
	}
	
	private void placeBlockUnderPlayer(Player p) {
		p.getWorld().getBlockAt(p.getLocation().add(0, -0.2, 0)).setType(p.getItemInHand().getType());
	}
}
