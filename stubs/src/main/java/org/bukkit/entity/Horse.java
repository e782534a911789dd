// Stand-in of the Bukkit API: a horse, which can be named.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Horse extends Entity {
	public String customName;

	public Horse(World world, Location location) {
		super(world, EntityType.HORSE, location);
	}

	public void setCustomName(String name) {
		customName = name;
		world.tell(this + " named " + name);
	}
}
