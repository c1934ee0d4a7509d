// Stand-in for the Bukkit API (no registry serves it); the host implements it.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	/** Says the text as this player: a command when it starts with /, else chat. */
	void chat(String message);

	void setSprinting(boolean sprinting);

	void setWalkSpeed(float speed);

	void setFlySpeed(float speed);

	void setFlying(boolean flying);

	void setAllowFlight(boolean flight);

	int getFoodLevel();

	void setFoodLevel(int level);

	boolean isSneaking();

	/** Plays the effect for this player alone. */
	void playEffect(Location location, Effect effect, int data);
}
