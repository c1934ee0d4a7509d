/*
 * For a player in the tower set who holds a block and is not sneaking, a move with air 0.2 below
 * places the held type there and takes one item. Otherwise the move lifts the player with the
 * configured motion-y. Moves alternate between lift and placement, building a column under the
 * player. Safe mode skips placement unless the block 1.2 below is not air.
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
import org.bukkit.util.Vector;

public class Tower implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.tower.contains(p)) {
			int amount = p.getInventory().getItemInHand().getAmount();
			
			// Air also counts as a block type, so an empty hand is excluded by the second check.
			if(p.getItemInHand().getType().isBlock() && p.getItemInHand().getType() != Material.AIR) {
				// Sneaking stops both placement and lift.
				if(p.isSneaking()) {
					return;
				}
				
				if(shouldUp(p)) {
					if(FakeHacks.getInstance().getConfig().getBoolean("hacks.tower.safe-mode")) {
						if(!isSafe(p)) return;
					}
					
					placeBlockUnderPlayer(p);
					p.getInventory().getItemInHand().setAmount(amount - 1);
					if(amount == 1) p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
				}else {
					if(p.getItemInHand().getType().isBlock()) {
						p.setVelocity(new Vector(0, FakeHacks.getInstance().getConfig().getDouble("hacks.tower.motion-y"), 0));
					}
				}
			}
		}
	}
	
	private boolean shouldUp(Player p) {
		if(p.getLocation().add(0, -0.2, 0).getBlock().getType() == Material.AIR) {
			return true;
		}
		
		return false;
	}
	
	private void placeBlockUnderPlayer(Player p) {
		p.getWorld().getBlockAt(p.getLocation().add(0, -0.2, 0)).setType(p.getItemInHand().getType());
	}
	
	private boolean isSafe(Player p) {
		if(p.getWorld().getBlockAt(p.getLocation().add(0, -1.2, 0)).getType() != Material.AIR) {
			return true;
		}
		
		return false;
	}
}
