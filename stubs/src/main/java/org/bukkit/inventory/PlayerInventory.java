// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	/** The stack in the held slot itself, or an AIR stack when the slot is empty. */
	ItemStack getItemInHand();

	int getHeldItemSlot();
}
