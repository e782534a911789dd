// Stand-in of the Bukkit API: a player, who holds exactly the permissions given on joining.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final String name;
	public final List<String> messages = new ArrayList<String>();
	private final Set<String> permissions;

	public Player(World world, String name, String... permissions) {
		// The type is null in this stub, unlike Bukkit, where a player's type is
		// EntityType.PLAYER.
		super(world, null, world.spawn);
		this.name = name;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Only exact names given on joining count. Operator status and permission defaults from
		// plugin.yml are ignored, unlike Bukkit.
		return permissions.contains(name);
	}

	public String toString() {
		return name;
	}
}
