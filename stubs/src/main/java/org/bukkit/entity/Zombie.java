// Stand-in of the Bukkit API: a zombie, which can be a baby.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Zombie extends Entity {
	public boolean baby;

	public Zombie(World world, Location location) {
		super(world, EntityType.ZOMBIE, location);
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
		world.tell(this + (baby ? " made a baby" : " made an adult"));
	}
}
