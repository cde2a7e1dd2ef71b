package xyz.zentedex.antilag.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import xyz.zentedex.antilag.Main;

/**
 * Reads the shared frozen flag on every move, so a toggle applies from the next move on.
 */
public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // While the server is frozen no player moves; unfrozen, moves are left alone.
        if (Main.getInstance().getServerFrozen().get()) {
            event.setCancelled(true);
        }
    }
}
