// Stand-in of the Bukkit API: an entity in the stand-in world, which can carry one passenger.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int nextId = 1;
	public final int id = nextId++;
	public final EntityType type;
	protected final World world;
	protected Location location;
	private Entity passenger, vehicle;

	public Entity(World world, EntityType type, Location location) {
		this.world = world;
		this.type = type;
		this.location = location;
	}

	public Entity getPassenger() {
		return passenger;
	}

	/**
	 * Returns nothing here, whereas Bukkit's setPassenger returns a boolean telling whether it
	 * succeeded.
	 */
	public void setPassenger(Entity passenger) {
		if (this.passenger != null) this.passenger.vehicle = null;
		this.passenger = passenger;
		if (passenger != null) {
			passenger.vehicle = this;
			world.tell(passenger + " now riding " + this);
		}
	}

	public void remove() {
		if (vehicle != null) vehicle.passenger = null;
		vehicle = null;
		world.entities.remove(this);
		world.tell("removed " + this);
	}

	public String toString() {
		return type + " #" + id;
	}
}
