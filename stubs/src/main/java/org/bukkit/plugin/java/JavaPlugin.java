// Stand-in for Bukkit's JavaPlugin, with plugins/<class name>/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, the folder is named after the class, and missing keys take no defaults from the
 * bundled config.yml, so getString gives null and getBoolean false.
 */
public class JavaPlugin {
	private final Path file = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
	private Map<String, Object> values;

	public class Config {
		public String getString(String key) { return Objects.toString(values.get(key), null); }
		public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
	}

	public Bukkit.Server getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public void saveDefaultConfig() {
		if (!Files.exists(file)) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(file.getParent()).resolve("config.yml")));
	}

	public Config getConfig() {
		if (values == null) reloadConfig();
		return new Config();
	}

	public void reloadConfig() { values = io(() -> new Yaml().load(new String(Files.readAllBytes(file), "UTF-8"))); }

	public void saveConfig() {
		getConfig();
		io(() -> Files.write(file, new Yaml().dump(values).getBytes("UTF-8")));
	}

	private static <T> T io(Callable<T> task) {
		try {
			return task.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
