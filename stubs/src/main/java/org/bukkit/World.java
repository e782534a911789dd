// Stand-in of the Bukkit API: one world that holds entities and prints a line for each change.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Zombie;

public class World {
	public final List<Entity> entities = new ArrayList<Entity>();
	public final Location spawn = new Location(this, 0, 64, 0);

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.HORSE ? new Horse(this, location) : type == EntityType.ZOMBIE ? new Zombie(this, location) : new Entity(this, type, location);
		entities.add(entity);
		tell("spawned " + entity + " at " + location);
		return entity;
	}

	public void tell(String line) {
		System.out.println("[World] " + line);
	}
}
