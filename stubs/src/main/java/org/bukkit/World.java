// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	Block getBlockAt(Location location);
}
