package de.aldabex.fakehacks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.HostInventory;
import standin.HostPlayer;
import standin.HostServer;

/**
 * Starts the stand-in server for each test with Steve, an operator, online, then loads and enables
 * the plug-in from its jar as the server does.
 */
public abstract class LoadedPlugin {
	/**
	 * A new folder for each test serves as the plug-in folder, so config edits never carry into
	 * the next test.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	protected HostServer server;
	protected HostPlayer steve;

	@Before
	public void start() throws Exception {
		server = new HostServer(plugins.getRoot());
		// Joined before the load, so Steve is already online when the plug-in enables.
		steve = server.join("Steve", true);
		// Speeds left over from an earlier load, which enabling resets.
		steve.walkSpeed = 0.5f;
		steve.flySpeed = 0.5f;
		// The build passes the jar path; without the property, new File(null) throws
		// NullPointerException.
		server.load(new File(System.getProperty("plugin.jar")));
	}

	@After
	public void stop() {
		server.shutdown();
	}

	protected File configFile() {
		return new File(plugins.getRoot(), "FakeHacks/config.yml");
	}

	/** Opens the menu and clicks the entry of the hack. */
	protected InventoryClickEvent click(HostPlayer player, String hack) {
		player.chat("/fakehacks");
		HostInventory menu = (HostInventory) player.openInventory;
		for (int slot = 0; slot < menu.slots.length; slot++) {
			// substring(2) skips the colour code in front of each entry name; a name under two
			// characters would throw.
			if (menu.slots[slot].getItemMeta().getDisplayName().substring(2).equals(hack)) {
				return server.click(player, slot);
			}
		}
		throw new AssertionError("No menu entry " + hack);
	}

	/** Edits config.yml as an admin does, then reloads it with the command. */
	@SuppressWarnings("unchecked")
	protected void configure(String path, Object value) throws IOException {
		// Reads the config the plug-in saved; missing sections along the path are created as maps.
		Map<String, Object> node = new Yaml().load(new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
		Map<String, Object> root = node;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
		Files.write(configFile().toPath(), new Yaml().dump(root).getBytes(StandardCharsets.UTF_8));
		// Sent as Steve, the operator.
		steve.chat("/fakehacks reload");
	}

	protected static String prefixed(String text) {
		return "§8[§bFakeHacks§8] §7" + text;
	}

	protected static String last(HostPlayer player) {
		// Null while the player has had no message.
		return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1);
	}
}
