// Stand-in for the Bukkit API (no registry serves it): an entity is about to spawn at a location.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class EntitySpawnEvent extends Event {

    private final Location location;

    public EntitySpawnEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
