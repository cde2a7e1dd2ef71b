// Stand-in for the Bukkit API (no registry serves it): a point in a world; height plays no part.
package org.bukkit;

public class Location {

    public final World world;
    public final double x;
    public final double z;

    public Location(World world, double x, double z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /**
     * Looking the chunk up loads it, as on a server.
     */
    public Chunk getChunk() {
        Chunk chunk = world.chunkAt(this);
        chunk.loaded = true;
        return chunk;
    }
}
