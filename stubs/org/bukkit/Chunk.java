// Stand-in for the Bukkit API (no registry serves it): a 16 by 16 column of a world.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Chunk {

    private final World world;
    boolean loaded;

    Chunk(World world) {
        this.world = world;
    }

    public Entity[] getEntities() {
        return world.entities.stream().filter(entity -> world.chunkAt(entity.location) == this).toArray(Entity[]::new);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean unload() {
        // Always true here, while Bukkit's can return false.
        loaded = false;
        return true;
    }
}
