// Stand-in of the Bukkit API: the base of a plug-in, with its server, data folder, logger and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		// A plain JDK logger. Bukkit's plug-in logger prefixes each message with the plug-in name,
		// which this one does not.
		this.logger = Logger.getLogger(name);
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			Map<String, Object> values = configFile().exists() ? read(new FileInputStream(configFile())) : new LinkedHashMap<String, Object>();
			config = new FileConfiguration(values, read(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		try (Writer out = new FileWriter(configFile(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(getConfig().toSave(), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile().exists()) return;
		dataFolder.mkdirs();
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(bundled, configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}
}
