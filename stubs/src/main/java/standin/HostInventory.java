// Stand-in for the Bukkit server (no registry serves it): an inventory of numbered slots.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HostInventory implements Inventory {
	public final ItemStack[] slots;
	private final String title;

	public HostInventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}
}
