// Stand-in for the Bukkit API (no registry serves it): a YAML config file with dotted paths and
// defaults, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	/** A default answers every getter whose path the file lacks or holds with another type. */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Object value = get(path, Object.class);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Number value = get(path, Number.class);
		return value == null ? 0 : value.intValue();
	}

	public double getDouble(String path) {
		Number value = get(path, Number.class);
		return value == null ? 0 : value.doubleValue();
	}

	public boolean getBoolean(String path) {
		Boolean value = get(path, Boolean.class);
		return value != null && value;
	}

	public Options options() {
		return options;
	}

	/** Replaces the values with the file's; the defaults stay. A missing file leaves none. */
	public void load(File file) {
		root.clear();
		// A missing file just leaves no values here, where Bukkit's load(File) throws
		// FileNotFoundException.
		if (!file.exists()) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				root.putAll(loaded);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the header as comment lines, then the values; with copyDefaults, missing defaults too. */
	public void save(File file) {
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (find(entry.getKey()) == null) {
					set(entry.getKey(), entry.getValue());
				}
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = new Yaml(dumper).dump(root);
		if (options.header != null) {
			text = "# " + options.header.replace("\n", "\n# ") + "\n" + text;
		}
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// Write failures leave as the unchecked UncheckedIOException here, where Bukkit's
			// save(File) throws a checked IOException.
			throw new UncheckedIOException(e);
		}
	}

	private <T> T get(String path, Class<T> type) {
		Object value = find(path);
		if (!type.isInstance(value)) {
			value = defaults.get(path);
		}
		return type.isInstance(value) ? type.cast(value) : null;
	}

	private Object find(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = node.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				node.put(keys[i], child);
			}
			node = (Map<String, Object>) child;
		}
		node.put(keys[keys.length - 1], value);
	}

	public static class Options {
		private boolean copyDefaults;
		private String header;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}
	}
}
