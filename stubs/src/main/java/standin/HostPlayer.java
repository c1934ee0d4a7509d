// Stand-in for the Bukkit server (no registry serves it): an online player and the state it keeps.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.Player;

public class HostPlayer extends HostEntity implements Player {
	public final String name;
	public final boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public final List<String> effectsPlayed = new ArrayList<String>();
	public final HostPlayerInventory inventory = new HostPlayerInventory();
	public Inventory openInventory;
	public GameMode gameMode = GameMode.SURVIVAL;
	public float walkSpeed = 0.2f;
	public float flySpeed = 0.1f;
	public boolean flying;
	public boolean allowFlight;
	public boolean sprinting;
	public boolean sneaking;
	public int foodLevel = 20;
	private final HostServer server;

	public HostPlayer(HostServer server, String name, boolean op) {
		super(server.world, 0.5, 64, 0.5);
		this.server = server;
		this.name = name;
		this.op = op;
	}

	/** An operator has every permission; anyone else only those given. */
	@Override
	public boolean hasPermission(String node) {
		// This differs from Bukkit, where a permission's declared default also counts: there,
		// non-operators hold default-true nodes and operators lack default-false ones.
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public void chat(String message) {
		server.chat(this, message);
	}

	@Override
	public HostPlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	@Override
	public void closeInventory() {
		openInventory = null;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	@Override
	public void setWalkSpeed(float speed) {
		walkSpeed = speed;
	}

	@Override
	public void setFlySpeed(float speed) {
		flySpeed = speed;
	}

	@Override
	public void setFlying(boolean flying) {
		// Any value is kept. Bukkit instead throws IllegalArgumentException when flying is set
		// while flight is not allowed.
		this.flying = flying;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		effectsPlayed.add(effect + " at " + location);
	}

	@Override
	public String toString() {
		return name;
	}
}
