package belreVan;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Takes a player's hat away when the player quits: Main only adds to hats, and this is where
 * hats leave it.
 */
public class PlayerListener implements Listener{
	public Main plugin;

	public PlayerListener(Main plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		Entity hat = event.getPlayer().getPassenger();
		if(hat != null && plugin.hats.contains(hat)){
			hat.remove();
			plugin.hats.remove(hat);
		}
	}
}
