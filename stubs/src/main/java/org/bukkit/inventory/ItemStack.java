// Stand-in for the Bukkit API (no registry serves it): a stack of one type of item.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy of the stack's meta, to be handed back with setItemMeta; null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		// Only the display name is kept, unlike Bukkit's meta, which also holds lore and
		// enchantments.
		Meta meta = new Meta();
		meta.displayName = displayName;
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta == null ? null : meta.getDisplayName();
	}

	private static class Meta implements ItemMeta {
		private String displayName;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}
	}
}
