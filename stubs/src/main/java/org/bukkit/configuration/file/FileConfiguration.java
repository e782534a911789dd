// Stand-in of the Bukkit API: a flat map of keys read from a YAML file over a map of defaults.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> values, defaults;
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public String getString(String key) {
		Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/** What saving writes: the values, over the defaults when copyDefaults is set. */
	public Map<String, Object> toSave() {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (copyDefaults) all.putAll(defaults);
		all.putAll(values);
		return all;
	}
}
