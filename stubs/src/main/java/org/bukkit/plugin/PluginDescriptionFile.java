// Stand-in for the Bukkit API (no registry serves it): a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Object> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yaml = new Yaml().load(stream);
		// A missing key becomes the text "null" here, where Bukkit throws
		// InvalidDescriptionException.
		name = String.valueOf(yaml.get("name"));
		main = String.valueOf(yaml.get("main"));
		version = String.valueOf(yaml.get("version"));
		Map<String, Object> declared = (Map<String, Object>) yaml.get("commands");
		commands = declared == null ? Collections.<String, Object>emptyMap() : declared;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	/** The commands by name, each with its own settings. */
	public Map<String, Object> getCommands() {
		return commands;
	}
}
