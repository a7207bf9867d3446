// Bukkit stand-in: a config file, filled by snakeyaml.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, List<String>> {
	/**
	 * A missing path gives null here, while Bukkit gives an empty list.
	 */
	public List<String> getStringList(String path) {
		return get(path);
	}
}
