/*
 * Caps non-player spawns with two handlers on the same spawn event. One checks the entity count of
 * the chunk being spawned into, and the other checks the total across all worlds. Each skips
 * events that are already cancelled, so whichever runs second does no counting if the first
 * refused the spawn.
 */
package xyz.zentedex.antilag.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.service.ConfigurationKey;

public class EntitySpawnListener implements Listener {

    @EventHandler
    public void onEntityChunkSpawn(EntitySpawnEvent event) {
        if(event.isCancelled()) {
            return;
        }
        if(event.getEntity() instanceof Player) {
            return;
        }

        Chunk chunk = event.getLocation().getChunk();
        int entities = 0;
        for(Entity entity : chunk.getEntities()) {
            // Players are left out of the chunk count; with the default limit of 20, a spawn is
            // refused once the chunk already holds 20 other entities.
            if(!(entity instanceof Player)) {
                entities++;
            }
        }
        if(entities >= Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.CHUNK_ENTITY_LIMIT.getKey())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent event) {
        if(event.isCancelled()) {
            return;
        }
        if(event.getEntity() instanceof Player) {
            return;
        }
        // Unlike the chunk count, this total includes players; with the default of 5000, any spawn
        // is refused once 5000 entities exist.
        int entities = Bukkit.getWorlds().stream().mapToInt(world -> world.getEntities().size()).sum();
        if(entities >= Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.TOTAL_ENTITY_LIMIT.getKey())) {
            event.setCancelled(true);
        }
    }

}
