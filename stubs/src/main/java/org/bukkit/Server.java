// Stand-in of a server: loads plugins/*.jar, then takes console and player commands on standard input, a line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final List<String> consoleMessages = new ArrayList<String>();
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			consoleMessages.add(message);
			System.out.println("[Console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Command, JavaPlugin> owners = new HashMap<Command, JavaPlugin>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Reads plugin.yml through loader, makes its main class with the data folder pluginsFolder/name, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		// Only each command's usage is kept. Aliases declared in plugin.yml are not registered
		// here, whereas Bukkit makes them further labels for the command.
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command((String) entry.getValue().get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			owners.put(command, plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(world, name, permissions);
		players.put(name, player);
		world.entities.add(player);
		return player;
	}

	public void quit(String name) throws Exception {
		Player player = players.remove(name);
		pluginManager.callEvent(new PlayerQuitEvent(player));
		player.remove();
	}

	/** Runs "LABEL [ARG ...]" as typed by sender; a command that returns false is followed by its usage. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!owners.get(command).onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) && command.getUsage() != null) {
			for (String usage : command.getUsage().replace("<command>", words[0]).split("\n"))
				sender.sendMessage(usage);
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server();
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), pluginsFolder);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		Pattern typed = Pattern.compile("(\\S+): /(.+)");
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			Matcher player = typed.matcher(line.trim());
			if (words[0].equals("join") && words.length > 1) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				System.out.println(words[1] + " joined at " + server.world.spawn);
			} else if (words[0].equals("quit") && words.length == 2 && server.players.containsKey(words[1])) {
				server.quit(words[1]);
				System.out.println(words[1] + " left");
			} else if (player.matches() && server.players.containsKey(player.group(1))) {
				server.dispatch(server.players.get(player.group(1)), player.group(2));
			} else if (!line.isBlank()) {
				server.dispatch(server.console, line);
			}
		}
		server.stop();
	}
}
