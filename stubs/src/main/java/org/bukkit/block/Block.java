// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	Block getRelative(BlockFace face);
}
