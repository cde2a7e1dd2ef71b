/*
 * Base of the test classes: each test gets a new Server over a JUnit temporary folder, plus
 * helpers to place entities, join players, fire events and run ticks.
 */
package xyz.zentedex.antilag;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts a fresh stand-in server for each test and loads the plugin from plugin.yml, as a server
 * does.
 */
abstract class PluginTest {

    @TempDir
    File root;
    Server server;
    World world;

    @BeforeEach
    void start() throws Exception {
        // The Server constructor sets Bukkit's static server, so static Bukkit calls reach this
        // one.
        server = new Server(root);
        server.load();
        world = server.worlds.get(0);
    }

    Location at(double x, double z) {
        return new Location(world, x, z);
    }

    Server.OnlinePlayer join(String... permissions) {
        // Players join at (0,0) of the first world; with no permissions given, they hold none.
        Server.OnlinePlayer player = server.join(at(0, 0));
        player.permissions.addAll(List.of(permissions));
        return player;
    }

    <T extends Event> T fire(T event) {
        // Returns the same event so that tests can read what the handlers changed.
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    boolean frozen() {
        return Main.getInstance().getServerFrozen().get();
    }
}
