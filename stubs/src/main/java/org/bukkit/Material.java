// Stand-in for the Bukkit API (no registry serves it): the block and item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR(0, 0, false),
	STONE(1, 64, true),
	WATER(8, 64, false),
	LADDER(65, 64, false),
	ICE(79, 64, true),
	VINE(106, 64, false),
	STAINED_GLASS_PANE(160, 64, true),
	BARRIER(166, 64, true),
	PACKED_ICE(174, 64, true),
	INK_SACK(351, 64, false);

	private final int id;
	private final int maxStack;
	private final boolean solid;

	Material(int id, int maxStack, boolean solid) {
		this.id = id;
		this.maxStack = maxStack;
		this.solid = solid;
	}

	/** Null for an id that no type here has. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	/** Ids below 256 are blocks, AIR among them; the rest are items only. */
	public boolean isBlock() {
		return id < 256;
	}

	public boolean isSolid() {
		return solid;
	}

	public int getMaxStackSize() {
		return maxStack;
	}
}
