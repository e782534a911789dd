/*
 * Checks the plug-in end to end: before each test a new Server loads it from the test class path,
 * with its data folder under a temporary directory. The tests then join players holding chosen
 * permissions, dispatch typed lines as them or as the console, and compare what each sender was
 * sent. Expected texts are read from the plug-in's own config through message, so most asserts
 * follow config.yml rather than fixed strings. Because type and console clear and return the
 * sender's live message list, a result must be checked before that sender types again.
 */
package belreVan;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the plug-in as the stand-in server does and types its commands. */
public class MainTest {
	/**
	 * A new empty root for each test means each first load writes config.yml afresh. The restart
	 * test reuses the same root to see that edits survive.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	Main plugin;

	@Before
	public void start() throws Exception {
		server = new Server();
		// load finds plugin.yml through this class loader, so the plug-in's resources must be on
		// the test class path; its data folder becomes root/name.
		plugin = (Main) server.load(getClass().getClassLoader(), folder.getRoot());
	}

	String message(String key) {
		// Config values use & for colour codes while sent text uses §, so for example "&9BelreVan>
		// " is compared as "§9BelreVan> ".
		return plugin.getConfig().getString(key).replaceAll("&", "§");
	}

	/** What sender was sent for one typed command. */
	List<String> type(Player player, String line) {
		// Clearing first leaves only this command's output in the list.
		player.messages.clear();
		server.dispatch(player, line);
		return player.messages;
	}

	List<String> console(String line) {
		server.consoleMessages.clear();
		server.dispatch(server.console, line);
		return server.consoleMessages;
	}

	void edit(String key, String value) throws Exception {
		File config = new File(plugin.getDataFolder(), "config.yml");
		// (?m) makes ^ and $ match at line ends, so only the first line starting with key is
		// rewritten. value must not hold a single quote, $ or \, because it is wrapped in quotes
		// and passed as a regex replacement.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replaceFirst("(?m)^" + key + ":.*$", key + ": '" + value + "'"));
	}

	@Test
	public void firstStartWritesConfigAndLaterStartsKeepEdits() throws Exception {
		assertTrue(Files.readString(new File(plugin.getDataFolder(), "config.yml").toPath()).contains("have-no-hat: '&9BelreVan> "));
		edit("have-no-hat", "&aeditado");
		// A second server on the same folder finds config.yml already there, so the edited value
		// must be read back rather than overwritten.
		Server second = new Server();
		plugin = (Main) second.load(getClass().getClassLoader(), folder.getRoot());
		assertEquals("§aeditado", message("have-no-hat"));
		List<String> logged = new ArrayList<String>();
		// The handler is added after loading, so it catches only what stop logs through onDisable.
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		second.stop();
		assertEquals(Arrays.asList("Plugin Deshabilitado!"), logged);
	}

	@Test
	public void belrevanShowsCreditsToPlayersWithPermission() {
		List<String> banner = type(server.join("Steve", "belrevan.use"), "belrevan");
		assertEquals(5, banner.size());
		assertTrue(banner.get(2).contains("Plugin por"));
		// A player without belrevan.use gets only the plug-in tag.
		assertEquals(Arrays.asList(plugin.ptag), type(server.join("Alex"), "belrevan"));
		assertEquals(Arrays.asList(message("no-command-in-console-2")), console("belrevan"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		edit("reloaded-configuration", "&anueva");
		// The edit is made before the command, so the new text proves reload rereads the file. The
		// upper-case argument shows the word is matched ignoring case.
		assertEquals(Arrays.asList("§anueva"), type(server.join("Steve", "belrevan.reload"), "belrevan RELOAD"));
		// belrevan.use alone does not allow reload.
		assertEquals(Arrays.asList(message("command-no-permissions")), type(server.join("Alex", "belrevan.use"), "belrevan reload"));
	}

	@Test
	public void belrevanRefusesOtherArguments() {
		Player steve = server.join("Steve", "belrevan.use", "belrevan.reload");
		assertEquals(Arrays.asList(message("args-invalid-3")), type(steve, "belrevan foo"));
		// One unknown word and two words give different messages.
		assertEquals(Arrays.asList(message("args-invalid-2")), type(steve, "belrevan reload now"));
	}

	@Test
	public void mobhatAloneShowsHelp() {
		List<String> help = type(server.join("Steve"), "mobhat");
		assertEquals(4, help.size());
		assertTrue(help.get(0).contains("Ayuda"));
		// Steve holds no permissions, so the help matches the console's and does not depend on
		// permissions.
		assertEquals(help, console("mobhat"));
	}

	@Test
	public void everyMobBecomesAHat() {
		// Each row holds the typed name, the expected EntityType and the config key prefix. For
		// example, "pigzombie PIG_ZOMBIE pigman" must answer pigman-give and seat a PIG_ZOMBIE.
		String[] table = { "wolf WOLF wolf", "pig PIG pig", "horse HORSE horse", "HorseDinnerbone HORSE horsedinnerbone", "pigzombie PIG_ZOMBIE pigman", "cow COW cow", "blaze BLAZE blaze", "cavespider CAVE_SPIDER cavespider", "chicken CHICKEN chicken", "creeper CREEPER creeper", "enderdragon ENDER_DRAGON enderdragon", "enderman ENDERMAN enderman", "ghast GHAST ghast", "giant GIANT giant", "irongolem IRON_GOLEM irongolem", "magmacube MAGMA_CUBE magmacube", "ocelot OCELOT ocelot", "sheep SHEEP sheep", "silverfish SILVERFISH silverfish", "skeleton SKELETON skeleton", "slime SLIME slime", "spider SPIDER spider", "squid SQUID squid", "villager VILLAGER villager", "zombie ZOMBIE zombie", "babyzombie ZOMBIE babyzombie", "witch WITCH witch", "bat BAT bat", "tntcart MINECART_TNT tntcart", "snowman SNOWMAN snowman" };
		for (String row : table) {
			String[] mob = row.split(" ");
			// Each player is named after the row's first word, so the look-ups below can find
			// them. The player holds the literal string "stacker.hat.*".
			Player player = server.join(mob[0], "stacker.hat.*");
			assertEquals(mob[0], Arrays.asList(message(mob[2] + "-give")), type(player, "mobhat " + mob[0]));
			Entity hat = player.getPassenger();
			assertEquals(mob[0], EntityType.valueOf(mob[1]), hat.type);
			assertTrue(mob[0], server.world.entities.contains(hat) && plugin.hats.contains(hat));
		}
		// The horse asked for as HorseDinnerbone is named Dinnerbone.
		assertEquals("Dinnerbone", ((Horse) server.players.get("HorseDinnerbone").getPassenger()).customName);
		assertTrue(((Zombie) server.players.get("babyzombie").getPassenger()).baby);
		assertFalse(((Zombie) server.players.get("zombie").getPassenger()).baby);
		// stacker.hat.pigman alone is enough for "pigzombie", so the permission follows the config
		// key, not the typed word.
		Player pigman = server.join("Pigman", "stacker.hat.pigman");
		type(pigman, "mobhat pigzombie");
		assertEquals(EntityType.PIG_ZOMBIE, pigman.getPassenger().type);
	}

	@Test
	public void mobhatRefusals() {
		Player steve = server.join("Steve", "stacker.hat.cow", "stacker.hat.wolf");
		Player alex = server.join("Alex", "stacker.hat.pigman");
		type(steve, "mobhat cow");
		// After the first hat the entity count is fixed. The refusals below must spawn nothing.
		int entities = server.world.entities.size();
		assertEquals(Arrays.asList(message("wolf-give-error")), type(steve, "mobhat wolf"));
		assertEquals(entities, server.world.entities.size());
		assertEquals(Arrays.asList(message("pig-no-permissions")), type(alex, "mobhat pig"));
		assertEquals(entities, server.world.entities.size());
		assertEquals(Arrays.asList(message("no-command-in-console")), console("mobhat pig"));
	}

	@Test
	public void clearRemovesTheHat() {
		Player steve = server.join("Steve", "stacker.hat.*");
		// Clearing with no hat gives have-no-hat.
		assertEquals(Arrays.asList(message("have-no-hat")), type(steve, "mobhat clear"));
		type(steve, "mobhat pig");
		Entity pig = steve.getPassenger();
		assertEquals(Arrays.asList(message("hat-removed")), type(steve, "mobhat clear"));
		assertNull(steve.getPassenger());
		assertFalse(server.world.entities.contains(pig));
		// After clearing, a new hat can be taken.
		assertEquals(Arrays.asList(message("cow-give")), type(steve, "mobhat cow"));
		assertEquals(Arrays.asList(message("clear-no-permissions")), type(server.join("Alex", "stacker.hat.pig"), "mobhat clear"));
	}

	@Test
	public void mobhatRefusesUnknownMobsAndExtraWords() {
		Player steve = server.join("Steve", "stacker.hat.*");
		// The typed word is quoted in red inside the message.
		assertEquals(Arrays.asList("§9BelreVan> §7El Mob §c'§cdragon§c' §7no existe"), type(steve, "mobhat dragon"));
		assertEquals(Arrays.asList(message("args-invalid")), type(steve, "mobhat pig cow"));
		assertNull(steve.getPassenger());
	}

	@Test
	public void handledCommandsShowNoUsage() {
		Player steve = server.join("Steve", "stacker.hat.*");
		// The mixed-case label still runs, and a single line shows onCommand returned true;
		// otherwise the usage lines would follow.
		assertEquals(Arrays.asList(message("pig-give")), type(steve, "MobHat pig"));
	}

	@Test
	public void quittingTakesTheHatAway() throws Exception {
		Player steve = server.join("Steve", "stacker.hat.*");
		type(steve, "mobhat pig");
		Entity pig = steve.getPassenger();
		// quit fires the quit event before removing the player, so the listener still finds the
		// pig as passenger.
		server.quit("Steve");
		assertFalse(server.world.entities.contains(pig));
		assertFalse(plugin.hats.contains(pig));
		Player alex = server.join("Alex");
		// A passenger the plug-in did not make is not in hats and survives the quit.
		Entity cow = server.world.spawnEntity(alex.getLocation(), EntityType.COW);
		alex.setPassenger(cow);
		server.quit("Alex");
		assertTrue(server.world.entities.contains(cow));
	}
}
