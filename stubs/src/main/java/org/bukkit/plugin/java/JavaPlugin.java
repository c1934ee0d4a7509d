// Stand-in for the Bukkit API (no registry serves it): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** The host calls this once, before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** Null for a name that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	@Override
	public void saveConfig() {
		getConfig().save(configFile);
	}

	/** Reads config.yml again; the defaults added so far stay as the fallback. */
	@Override
	public void reloadConfig() {
		if (config == null) {
			config = new FileConfiguration();
		}
		// The jar's own config.yml is not set as the defaults here, unlike Bukkit's reloadConfig.
		config.load(configFile);
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}
}
