/*
 * Runs as a repeating three-step cycle tracked in the step field. The first run broadcasts a
 * warning with 40 in the time placeholder and the second run with 20. The third run removes every
 * dropped item entity in all worlds and broadcasts how many were removed.
 */
package xyz.zentedex.antilag.tasks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.service.ConfigurationKey;

public class EntityRemoverTask extends BukkitRunnable {

    /**
     * Number of runs in the current cycle, from 1 to 3 after the increment, and set back to 0
     * after removal.
     */
    private int step;

    public EntityRemoverTask() {
        step = 0;
    }

    // Two warning broadcasts, then dropped items are removed on the third run
    @Override
    public void run() {
        step++;
        if (step == 1) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getMessageConfiguration().getMessage(ConfigurationKey.BROADCAST_MESSAGE.getKey()).replaceAll("%time%", "40")));
            }
        } else if(step == 2) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getMessageConfiguration().getMessage(ConfigurationKey.BROADCAST_MESSAGE.getKey()).replaceAll("%time%", "20")));
            }
        } else if(step == 3) {
            int amount = 0;
            for (World world : Bukkit.getWorlds()) {
                for (Entity entity : world.getEntities()) {
                    if (entity instanceof Item) {
                        // Counted once per removed entity, so the cleared broadcast reports
                        // dropped items only.
                        amount++;
                        entity.remove();
                    }
                }
            }
            for(Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getMessageConfiguration().getMessage(ConfigurationKey.CLEARED_BROADCAST.getKey()).replaceAll("%amount%", String.valueOf(amount))));
            }
            // Going back to zero makes the next run send the first warning again.
            step = 0;
        }
    }
}
