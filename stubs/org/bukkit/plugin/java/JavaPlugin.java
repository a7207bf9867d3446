// Bukkit stand-in: a plugin, named in plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	String name = new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name");

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender s, Command c, String label, String[] a);

	public Bukkit getServer() {
		return new Bukkit();
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	/**
	 * Files.copy refuses to overwrite, so an existing config.yml throws UncheckedIOException;
	 * Bukkit skips the copy instead.
	 */
	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, new File(getDataFolder(), "config.yml").toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reparses the file on every call; Bukkit caches the loaded config.
	 */
	public FileConfiguration getConfig() {
		try (InputStream in = new FileInputStream(getDataFolder() + "/config.yml")) {
			return new Yaml().loadAs(in, FileConfiguration.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
