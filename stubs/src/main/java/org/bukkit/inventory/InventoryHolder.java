// Stand-in for the Bukkit API (no registry serves it): whoever owns an inventory.
package org.bukkit.inventory;

/**
 * Declares no getInventory, unlike Bukkit's InventoryHolder.
 */
public interface InventoryHolder {
}
