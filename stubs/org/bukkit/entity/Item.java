// Stand-in for the Bukkit API (no registry serves it): a dropped item.
package org.bukkit.entity;

import org.bukkit.Location;

public class Item extends Entity {

    public Item(Location location) {
        super(location);
    }
}
