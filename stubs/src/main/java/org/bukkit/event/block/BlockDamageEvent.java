// Stand-in for the Bukkit API (no registry serves it): a player starts to dig a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockDamageEvent extends Event implements Cancellable {
	private final Player player;
	private final Block block;
	private boolean instaBreak;

	public BlockDamageEvent(Player player, Block block, boolean instaBreak) {
		this.player = player;
		this.block = block;
		this.instaBreak = instaBreak;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}

	public boolean getInstaBreak() {
		return instaBreak;
	}

	public void setInstaBreak(boolean bool) {
		instaBreak = bool;
	}
}
