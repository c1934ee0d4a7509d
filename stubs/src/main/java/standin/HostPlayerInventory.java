// Stand-in for the Bukkit server (no registry serves it): a player's 36 slots, one of them held.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostPlayerInventory extends HostInventory implements PlayerInventory {
	public int heldSlot;

	public HostPlayerInventory() {
		super(36, "container.inventory");
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack held = getItem(heldSlot);
		return held != null ? held : new ItemStack(Material.AIR);
	}

	@Override
	public int getHeldItemSlot() {
		return heldSlot;
	}
}
