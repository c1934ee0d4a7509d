// Stand-in for the Bukkit server (no registry serves it): loads a plug-in jar and fires the events
// a server fires for each thing a player does, applying the outcome unless it was cancelled.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class HostServer implements Server {
	public final HostWorld world = new HostWorld();
	public final HostPluginManager pluginManager = new HostPluginManager();
	public final List<HostPlayer> players = new ArrayList<HostPlayer>();
	/** The entity that a player's hit lands on. */
	public final HostEntity target = new HostEntity(world, 0.5, 64, 2.5);
	public JavaPlugin plugin;
	private final File pluginsDir;

	/** A sender for the console: it has every permission, and what it is sent is printed. */
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** The plug-ins' data folders are made in pluginsDir, one for each by its name. */
	public HostServer(File pluginsDir) {
		this.pluginsDir = pluginsDir;
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml from the jar, loads its main class from the jar and enables it. */
	public JavaPlugin load(File jar) throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description;
		try (JarFile file = new JarFile(jar); InputStream yml = file.getInputStream(file.getEntry("plugin.yml"))) {
			description = new PluginDescriptionFile(yml);
		}
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, HostServer.class.getClassLoader());
		plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsDir, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public void shutdown() {
		plugin.onDisable();
	}

	public HostPlayer join(String name, boolean op) {
		HostPlayer player = new HostPlayer(this, name, op);
		players.add(player);
		return player;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new HostInventory(size, title);
	}

	/** A line that starts with / runs a command; other chat is shown to all unless cancelled. */
	public void chat(HostPlayer player, String message) {
		if (message.startsWith("/")) {
			// No PlayerCommandPreprocessEvent is fired first, unlike a Bukkit server.
			dispatch(player, message.substring(1));
		} else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
			for (HostPlayer online : players) {
				online.sendMessage("<" + player.name + "> " + message);
			}
		}
	}

	/** Runs a command line, without its slash, through the plug-in command's executor. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** A click in the open menu's slot; any other slot is a click outside. */
	public InventoryClickEvent click(HostPlayer player, int slot) {
		HostInventory menu = (HostInventory) player.openInventory;
		boolean inside = menu != null && slot >= 0 && slot < menu.slots.length;
		InventoryClickEvent event = pluginManager.callEvent(new InventoryClickEvent(player, inside ? menu : null,
				inside ? menu.getItem(slot) : null));
		if (!event.isCancelled() && inside) {
			// The click takes the item out of the slot.
			menu.setItem(slot, null);
		}
		return event;
	}

	/** The player stands at the new point while the handlers run, and goes back if cancelled. */
	public PlayerMoveEvent move(HostPlayer player, double x, double y, double z) {
		Location from = player.getLocation();
		player.teleport(x, y, z);
		PlayerMoveEvent event = pluginManager.callEvent(new PlayerMoveEvent(player, from, player.getLocation()));
		if (event.isCancelled()) {
			player.teleport(from.getX(), from.getY(), from.getZ());
		}
		return event;
	}

	public EntityDamageEvent damage(HostPlayer player, DamageCause cause, double amount) {
		EntityDamageEvent event = pluginManager.callEvent(new EntityDamageEvent(player, cause, amount));
		if (!event.isCancelled()) {
			player.damage(event.getDamage());
		}
		return event;
	}

	/** The player's fist hits the target for 1 damage. */
	public EntityDamageByEntityEvent hit(HostPlayer player) {
		EntityDamageByEntityEvent event = pluginManager.callEvent(
				new EntityDamageByEntityEvent(player, target, DamageCause.ENTITY_ATTACK, 1));
		if (!event.isCancelled()) {
			target.damage(event.getDamage());
		}
		return event;
	}

	/** The player starts to dig the block; it breaks at once in creative or on an insta-break. */
	public BlockDamageEvent dig(HostPlayer player, int x, int y, int z) {
		Block block = world.getBlockAt(new Location(world, x, y, z));
		BlockDamageEvent event = pluginManager.callEvent(
				new BlockDamageEvent(player, block, player.gameMode == GameMode.CREATIVE));
		if (!event.isCancelled() && event.getInstaBreak()) {
			block.setType(Material.AIR);
		}
		return event;
	}

	public PlayerVelocityEvent velocity(HostPlayer player, double x, double y, double z) {
		PlayerVelocityEvent event = pluginManager.callEvent(new PlayerVelocityEvent(player, new Vector(x, y, z)));
		if (!event.isCancelled()) {
			player.velocity = event.getVelocity();
		}
		return event;
	}

	public FoodLevelChangeEvent food(HostPlayer player, int level) {
		FoodLevelChangeEvent event = pluginManager.callEvent(new FoodLevelChangeEvent(player, level));
		if (!event.isCancelled()) {
			player.foodLevel = event.getFoodLevel();
		}
		return event;
	}

	/** Back at the spawn point with full health and food, no fire and no potion effects. */
	public PlayerRespawnEvent respawn(HostPlayer player) {
		// The reset comes before the event here, so effects a handler adds are kept; a Bukkit
		// server fires the event before the player is respawned.
		player.teleport(0.5, 64, 0.5);
		player.health = 20;
		player.foodLevel = 20;
		player.fireTicks = 0;
		player.fallDistance = 0;
		player.effects.clear();
		return pluginManager.callEvent(new PlayerRespawnEvent(player));
	}
}
