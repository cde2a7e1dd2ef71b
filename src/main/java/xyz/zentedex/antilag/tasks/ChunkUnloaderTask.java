/*
 * On each run, walks every loaded chunk in every world and unloads each chunk that holds no
 * player.
 */
package xyz.zentedex.antilag.tasks;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ChunkUnloaderTask extends BukkitRunnable {
    @Override
    public void run() {
        for(World world : Bukkit.getWorlds()) {
            for (Chunk chunk : world.getLoadedChunks()) {
                if (chunk.isLoaded()) {
                    int amount = 0;
                    for (Entity entity : chunk.getEntities()) {
                        if (entity instanceof Player) {
                            amount++;
                        }
                    }
                    // Only players keep a chunk loaded; a chunk full of mobs or items but with no
                    // player is still unloaded.
                    if (amount == 0) {
                        chunk.unload();
                    }
                }
            }
        }
    }
}
