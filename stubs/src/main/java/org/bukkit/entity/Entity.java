// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	/** A new Location each call, so the caller may move it. */
	Location getLocation();

	World getWorld();

	void setVelocity(Vector velocity);

	void setFallDistance(float distance);

	void setFireTicks(int ticks);

	boolean isOnGround();
}
