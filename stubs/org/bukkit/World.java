// Stand-in for the Bukkit API (no registry serves it): a world holds its entities and the chunks
// that were looked up, each a 16 by 16 column.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();

    /**
     * A copy, so callers may remove entities while they iterate.
     */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public Chunk[] getLoadedChunks() {
        return chunks.values().stream().filter(Chunk::isLoaded).toArray(Chunk[]::new);
    }

    Chunk chunkAt(Location location) {
        List<Integer> key = List.of((int) Math.floor(location.x / 16), (int) Math.floor(location.z / 16));
        return chunks.computeIfAbsent(key, k -> new Chunk(this));
    }
}
