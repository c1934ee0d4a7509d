// Stand-in for the Bukkit API (no registry serves it): a loaded plug-in as the server sees it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	void onEnable();

	void onDisable();

	FileConfiguration getConfig();

	void saveConfig();

	void reloadConfig();

	PluginDescriptionFile getDescription();
}
