// Stand-in for the Bukkit API (no registry serves it): static access to the stand-in Server that
// was created last.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players;
    }

    /**
     * Void here, unlike Bukkit, which returns a count.
     */
    public static void broadcastMessage(String message) {
        server.console.sendMessage(message);
        server.players.forEach(player -> player.sendMessage(message));
    }
}
