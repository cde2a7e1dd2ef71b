/*
 * Throttles block changes across the whole server. Place, break and fade events all add to one
 * shared counter, and a repeating task sets it back to zero every tick. Once the count passes the
 * configured block update limit, the event is cancelled.
 */
package xyz.zentedex.antilag.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.service.ConfigurationKey;

public class BlockUpdateListener implements Listener {

    /**
     * Counts events in the current tick across all three handlers; the timer task started in the
     * constructor resets it.
     */
    private Integer updateAmount = 0;

    public BlockUpdateListener() {
        // Reset the per-tick update counter every tick
        new BukkitRunnable() {
            @Override
            public void run() {
                updateAmount = 0;
            }
        }.runTaskTimer(Main.getInstance(), 1L, 1L);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // The counter goes up before the check, so with the default limit of 30 the first 30
        // events in a tick pass and the 31st is cancelled; cancelled events still count toward the
        // total.
        updateAmount++;
        if (updateAmount <= Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.BLOCK_UPDATE_LIMIT.getKey())) {
            return;
        }
        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBlock update limit reached, try again soon."));
        event.setCancelled(true);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        updateAmount++;
        if (updateAmount <= Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.BLOCK_UPDATE_LIMIT.getKey())) {
            return;
        }
        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBlock update limit reached, try again soon."));
        event.setCancelled(true);
    }

    @EventHandler
    public void onBlockFade(BlockFadeEvent event) {
        updateAmount++;
        if (updateAmount <= Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.BLOCK_UPDATE_LIMIT.getKey())) {
            return;
        }
        // A fade has no player, so the event is cancelled without a message.
        event.setCancelled(true);
    }
}
