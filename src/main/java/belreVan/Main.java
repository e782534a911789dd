/*
 * Runs a Bukkit plugin that answers two commands: /belrevan shows a credit banner or reloads the
 * configuration, and /mobhat spawns a chosen entity at the player and mounts it as the player's
 * passenger. On enable it registers a PlayerListener built with this plugin, and it writes
 * config.yml from the bundled defaults only when the file is absent. onCommand picks a branch by
 * the typed label, then by the number of arguments, then by the first argument. Each mob branch
 * checks a per-mob or wildcard permission and refuses a player who already carries a passenger;
 * otherwise it spawns the entity, mounts it and records it in the shared hats list. Nearly every
 * reply comes from config.yml with & turned into § colour codes, so each key read must exist in
 * the file or in its defaults.
 */
package belreVan;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class for the /belrevan and /mobhat commands. A hat is a mob spawned at a player
 * and set as that player's passenger.
 */
public class Main extends JavaPlugin{
	public static Main plugin;
	/**
	 * Prefix for the replies built in code rather than read from config, and the whole reply when
	 * a sender lacks belrevan.use; §9 is the Minecraft colour code for blue, and the trailing
	 * space separates it from the text that follows.
	 */
	public String ptag = "§9BelreVan> ";
	/**
	 * Each entity spawned by a successful /mobhat is appended here. The list is public and the
	 * listener is constructed with this plugin, so it is reachable from there. The clear branch
	 * removes the riding entity from the world but does not remove it from this list.
	 */
	public ArrayList<Entity> hats = new ArrayList<Entity>();

	/**
	 * Runs once when the server enables the plugin. The listener is registered first so events are
	 * handled from the start, and the config file is written only when it is missing, so an
	 * existing file with edits is not overwritten here.
	 */
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerListener(this), this);
		// Builds the path as data folder plus separator plus config.yml, the same file that
		// getConfig and saveConfig read and write.
		File file = new File(getDataFolder() + File.separator + "config.yml");
		if (!file.exists()) {
		getLogger().info("Cargando config.yml...");
		// copyDefaults(true) makes saveConfig write every default key loaded from the bundled
		// config.yml, so the new file holds the full set of message keys that onCommand reads.
		this.getConfig().options().copyDefaults(true);
        saveConfig();
		// saveDefaultConfig writes the bundled file only when config.yml does not exist;
		// saveConfig on the line above has already created it, so the file written by saveConfig
		// is the one that remains.
		saveDefaultConfig();
		}
	}
	
	/**
	 * This method only logs; it neither saves the config nor removes any entity in hats.
	 */
	public void onDisable(){
		
		getLogger().info("Plugin Deshabilitado!");
	}

	 /**
	  * Bukkit calls this for each command registered to the plugin. Matching uses commandLabel,
	  * the name as the sender typed it, compared case-insensitively, so /BelreVan and /belrevan
	  * both match. The two label blocks are independent ifs, and a given label can match at most
	  * one of them.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("belrevan")) {
         // With no arguments the permission is checked first. Players then get the hard-coded
         // credit banner, and any other sender, such as the console, gets the configured message.
         if ((args.length == 0)) {	
			 if(!sender.hasPermission("belrevan.use")) {
				// Without belrevan.use the sender receives only the bare prefix.
				sender.sendMessage(ptag);		
			 }else if(sender instanceof Player){ 
					
					// The banner lines are literal §-coded strings, so they cannot be changed from
					// config.yml.
					sender.sendMessage("§8§m----§8[ §a§lStacker Mob's §8]§8§m----");
		  		    sender.sendMessage(" ");
		  		    sender.sendMessage("§7§l  Plugin por §a§lAutor_Ejemplo");
		  		    sender.sendMessage(" ");
		  		    sender.sendMessage("§8§m-------------------------");
			 }else{
				// getString returns the value from the file or, failing that, from the bundled
				// defaults. The result is used directly, so the key must exist in one of them.
				// replaceAll treats & as a plain character in its pattern and turns every & into
				// §, so for example '&cHola' becomes '§cHola', which is red text.
				sender.sendMessage(this.getConfig().getString("no-command-in-console-2").replaceAll("&", "§"));
			 }
		  }
         // With exactly one argument only reload is recognised, and any other word, for example
         // /belrevan foo, gets args-invalid-3. belrevan.use is not checked on this path, only
         // belrevan.reload.
         if ((args.length == 1)) {
           if ((args[0].equalsIgnoreCase("reload"))) {
             if (sender.hasPermission("belrevan.reload")){
               // reloadConfig rereads config.yml from disk. Edited message texts therefore take
               // effect for the reply on the next line and for all later commands without a
               // restart.
               reloadConfig();
               sender.sendMessage(this.getConfig().getString("reloaded-configuration").replaceAll("&", "§"));
              }else{
            	sender.sendMessage(getConfig().getString("command-no-permissions").replaceAll("&", "§"));
            }
          }else{
            sender.sendMessage(getConfig().getString("args-invalid-3").replaceAll("&", "§"));
          }
        }else if ((args.length > 1)){
          // Two or more arguments, for example /belrevan reload now, are rejected without their
          // contents being read.
          sender.sendMessage(getConfig().getString("args-invalid-2").replaceAll("&", "§"));
        }
	   }
		if(commandLabel.equalsIgnoreCase("mobhat")) {
			// The help text goes to any sender, console included, and needs no permission.
			if ((args.length == 0)) {
		        sender.sendMessage("§8§m------§8[ §4§lAyuda §8]§8§m------");
		        sender.sendMessage("§7Cambia tu §eSombrero de Mob§7!");
		        sender.sendMessage("§7Usa: §a/mobhat <mob>");
		        sender.sendMessage("§7Remover Sombrero: §a/mobhat clear");
			}else if ((args.length == 1)) {
				
			    // Spawning needs a location and a rider, so a sender that is not a Player is
			    // stopped here, before the cast to Player below.
			    if(!(sender instanceof Player)){
			    	sender.sendMessage(this.getConfig().getString("no-command-in-console").replaceAll("&", "§"));
				    }else{
				    	
				    Player player = (Player)sender;
				    World world = player.getWorld();
				    // The hat spawns at the player's current location; setPassenger then places it
				    // on top of the player.
				    Location TargetLocation = player.getLocation();
				    
			      // Each mob branch follows the same pattern. The name is matched
			      // case-insensitively, and the sender needs stacker.hat.<name> or the wildcard
			      // stacker.hat.*. A player who already carries any passenger gets
			      // <name>-give-error. Otherwise the entity is spawned, mounted and added to hats,
			      // and <name>-give is sent. A sender without either permission gets
			      // <name>-no-permissions.
			      if(args[0].equalsIgnoreCase("wolf")) {
			       if (sender.hasPermission("stacker.hat.wolf") || sender.hasPermission("stacker.hat.*")){
			    	   
			         // The single-passenger API allows one hat at a time. The early return comes
			         // before spawnEntity, so a refused request creates no entity and leaves hats
			         // unchanged.
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("wolf-give-error").replaceAll("&", "§"));
			           return true;
			          }
			    
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.WOLF);
			         player.setPassenger(mob);
			         hats.add(mob);
			         // This branch sends the confirmation after mounting, while most others send
			         // it before; the order does not change what the player ends up with.
			         player.sendMessage(this.getConfig().getString("wolf-give").replaceAll("&", "§"));
			       }else{
			    	   	sender.sendMessage(getConfig().getString("wolf-no-permissions").replaceAll("&", "§"));		     
			      }
			     }else if (args[0].equalsIgnoreCase("pig")) {
			       if (sender.hasPermission("stacker.hat.pig") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("pig-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.PIG);
			         player.sendMessage(getConfig().getString("pig-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);
			       }else{
			    	   sender.sendMessage(getConfig().getString("pig-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("horse")){
			       if (sender.hasPermission("stacker.hat.horse") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("horse-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.HORSE);
			         player.sendMessage(getConfig().getString("horse-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);
			       }else{
			    	   sender.sendMessage(getConfig().getString("horse-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("HorseDinnerbone")){
			       // Because the match ignores case, /mobhat horsedinnerbone also reaches this
			       // branch. The permission node is written in lowercase.
			       if (sender.hasPermission("stacker.hat.horsedinnerbone") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("horsedinnerbone-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         // The cast to Horse is needed because Fliphorse takes a Horse; it holds
			         // because the entity was spawned as EntityType.HORSE.
			         Horse mob = (Horse) world.spawnEntity(TargetLocation, EntityType.HORSE);
			         player.sendMessage(getConfig().getString("horsedinnerbone-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         // The horse is named after it is mounted. The name Dinnerbone makes the
			         // vanilla client draw the horse upside down.
			         Fliphorse(mob);
			         hats.add(mob);
			       }else{
			    	   sender.sendMessage(getConfig().getString("horsedinnerbone-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("pigzombie")){
			    	 
			       // The argument is pigzombie, but the permission node and config keys use
			       // pigman. config.yml must therefore hold pigman-give, pigman-give-error and
			       // pigman-no-permissions.
			       if (sender.hasPermission("stacker.hat.pigman") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("pigman-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         // PIG_ZOMBIE is the zombie pigman entity type.
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.PIG_ZOMBIE);
			         player.sendMessage(getConfig().getString("pigman-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("pigman-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("cow")){
			       if (sender.hasPermission("stacker.hat.cow") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("cow-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.COW);
			         player.sendMessage(getConfig().getString("cow-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("cow-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("blaze")){
			       if (sender.hasPermission("stacker.hat.blaze") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("blaze-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.BLAZE);
			         player.sendMessage(getConfig().getString("blaze-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("blaze-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("cavespider")){
			       if (sender.hasPermission("stacker.hat.cavespider") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("cavespider-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.CAVE_SPIDER);
			         player.sendMessage(getConfig().getString("cavespider-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("cavespider-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("chicken")){
			       if (sender.hasPermission("stacker.hat.chicken") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("chicken-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.CHICKEN);
			         player.sendMessage(getConfig().getString("chicken-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("chicken-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("creeper")){
			       if (sender.hasPermission("stacker.hat.creeper") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("creeper-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.CREEPER);
			         player.sendMessage(getConfig().getString("creeper-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);

			       }else{
			    	   sender.sendMessage(getConfig().getString("creeper-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("enderdragon")){
			       if (sender.hasPermission("stacker.hat.enderdragon") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("enderdragon-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.ENDER_DRAGON);
			         player.sendMessage(getConfig().getString("enderdragon-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("enderdragon-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("enderman")){
			       if (sender.hasPermission("stacker.hat.enderman") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("enderman-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.ENDERMAN);
			         player.sendMessage(getConfig().getString("enderman-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("enderman-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("ghast")){
			       if (sender.hasPermission("stacker.hat.ghast") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("ghast-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.GHAST);
			         player.sendMessage(getConfig().getString("ghast-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("ghast-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("giant")){
			       if (sender.hasPermission("stacker.hat.giant") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("giant-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.GIANT);
			         player.sendMessage(getConfig().getString("giant-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("giant-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("irongolem")){
			       if (sender.hasPermission("stacker.hat.irongolem") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("irongolem-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.IRON_GOLEM);
			         player.sendMessage(getConfig().getString("irongolem-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("irongolem-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("magmacube")){
			       if (sender.hasPermission("stacker.hat.magmacube") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("magmacube-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.MAGMA_CUBE);
			         player.sendMessage(getConfig().getString("magmacube-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("magmacube-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("ocelot")){
			       if (sender.hasPermission("stacker.hat.ocelot") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("ocelot-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.OCELOT);
			         player.sendMessage(getConfig().getString("ocelot-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("ocelot-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("sheep")){
			       if (sender.hasPermission("stacker.hat.sheep") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("sheep-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SHEEP);
			         player.sendMessage(getConfig().getString("sheep-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("sheep-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("silverfish")){
			       if (sender.hasPermission("stacker.hat.silverfish") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("silverfish-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SILVERFISH);
			         player.sendMessage(getConfig().getString("silverfish-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("silverfish-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("skeleton")){
			       if (sender.hasPermission("stacker.hat.skeleton") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("skeleton-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SKELETON);
			         player.sendMessage(getConfig().getString("skeleton-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("skeleton-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("slime")){
			       if (sender.hasPermission("stacker.hat.slime") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("slime-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SLIME);
			         player.sendMessage(getConfig().getString("slime-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("slime-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("spider")){
			       if (sender.hasPermission("stacker.hat.spider") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("spider-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SPIDER);
			         player.sendMessage(getConfig().getString("spider-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("spider-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("squid")){
			       if (sender.hasPermission("stacker.hat.squid") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("squid-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SQUID);
			         player.sendMessage(getConfig().getString("squid-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("squid-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("villager")){
			       if (sender.hasPermission("stacker.hat.villager") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("villager-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.VILLAGER);
			         player.sendMessage(getConfig().getString("villager-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("villager-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("zombie")){
			       if (sender.hasPermission("stacker.hat.zombie") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("zombie-give-error").replaceAll("&", "§"));
			           return true;
			          }
			      
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
			         player.sendMessage(getConfig().getString("zombie-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("zombie-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("babyzombie")){
			       if (sender.hasPermission("stacker.hat.babyzombie") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	    
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("babyzombie-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         // The cast to Zombie gives access to setBaby. The zombie becomes a baby
			         // before it is mounted, so it rides the player at its small size. Here it is
			         // added to hats before mounting, unlike the other branches, which does not
			         // change the result.
			         Zombie mob = (Zombie) world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
			         player.sendMessage(getConfig().getString("babyzombie-give").replaceAll("&", "§"));
			          mob.setBaby(true);
			         hats.add(mob);
			         player.setPassenger(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("babyzombie-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("witch")){
			       if (sender.hasPermission("stacker.hat.witch") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("witch-give-error").replaceAll("&", "§"));
			           return true;
			          }
			      
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.WITCH);
			         player.sendMessage(getConfig().getString("witch-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("witch-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("bat")){
			       if (sender.hasPermission("stacker.hat.bat") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("bat-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.BAT);
			         player.sendMessage(getConfig().getString("bat-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("bat-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("tntcart")){
			       if (sender.hasPermission("stacker.hat.tntcart") || sender.hasPermission("stacker.hat.*")){
			    	   
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("tntcart-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         // MINECART_TNT is a vehicle, not a mob, but it goes through the same
			         // spawn-and-mount path and is recorded in hats like any other hat.
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.MINECART_TNT);
			         player.sendMessage(getConfig().getString("tntcart-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("tntcart-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("snowman")){
			       if (sender.hasPermission("stacker.hat.snowman") || sender.hasPermission("stacker.hat.*")){
			    	   
			         if (player.getPassenger() != null) {
			           sender.sendMessage(getConfig().getString("snowman-give-error").replaceAll("&", "§"));
			           return true;
			          }
			         Entity mob = world.spawnEntity(TargetLocation, EntityType.SNOWMAN);
			         player.sendMessage(getConfig().getString("snowman-give").replaceAll("&", "§"));
			         player.setPassenger(mob);
			         hats.add(mob);


			       }else{
			    	   sender.sendMessage(getConfig().getString("snowman-no-permissions").replaceAll("&", "§"));
			      }
			     }else if (args[0].equalsIgnoreCase("clear")){
			       // clear needs stacker.hat.clear or the wildcard, the same rule as the spawning
			       // branches.
			       if (sender.hasPermission("stacker.hat.clear") || sender.hasPermission("stacker.hat.*")){
			         if (player.getPassenger() != null) {
			           // remove deletes whatever entity rides the player, whether or not /mobhat
			           // spawned it. The reply is sent after removal, so hat-removed always
			           // follows a completed removal.
			           player.getPassenger().remove();
			           player.sendMessage(getConfig().getString("hat-removed").replaceAll("&", "§"));
			         }else{
			           // A player with no passenger gets have-no-hat, and nothing else changes.
			           player.sendMessage(getConfig().getString("have-no-hat").replaceAll("&", "§"));
			         }
			       }else{
			    	   sender.sendMessage(getConfig().getString("clear-no-permissions").replaceAll("&", "§"));
			      }
			     }else{
			       // Unknown names are echoed inside the hard-coded prefix. ChatColor.RED is the
			       // same colour as the §c around it, so /mobhat dog shows the blue prefix, then
			       // 'dog' in red, then 'no existe' in grey.
			       player.sendMessage(ptag + "§7El Mob " + "§c'" + ChatColor.RED + args[0] + "§c'" + " §7no existe");
			     }
			    }
			   }else if (args.length > 1){
			    	  // More than one argument, for example /mobhat pig now, is rejected before
			    	  // any mob name is read. This path applies to players and the console alike.
			    	  sender.sendMessage(this.getConfig().getString("args-invalid").replaceAll("&", "§"));
			  }
		}


			// Every path that does not return early ends here, including successful hats, reloads
			// and help output. Each has sent its own reply, so true keeps Bukkit from adding the
			// usage text from plugin.yml.
			return true;}
	 
	 /**
	  * Sets the horse's custom name to Dinnerbone, which the vanilla client draws upside down. The
	  * horse is changed in place and nothing is returned. It works on any Horse passed in, not
	  * only on hats.
	  */
	 public void Fliphorse(Horse horse) {
		horse.setCustomName("Dinnerbone");
	 }
}
