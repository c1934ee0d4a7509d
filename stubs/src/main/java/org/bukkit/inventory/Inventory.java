// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.inventory;

public interface Inventory {
	String getTitle();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);
}
