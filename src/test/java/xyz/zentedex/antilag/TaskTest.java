/*
 * Checks the plugin's scheduled work by advancing the server tick by tick: the warnings before
 * dropped items are removed and the removal itself, the TPS reading, chunk unloading, and
 * configuration that is saved on disable and read back on enable. 400 ticks are 20 seconds at 20
 * ticks a second.
 */
package xyz.zentedex.antilag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.Test;

class TaskTest extends PluginTest {

    @Test
    void configurationIsWrittenOnDisableAndEditsTakeEffectOnEnable() throws Exception {
        // Disabling writes the JSON files under plugins/AntiLag; start then builds a new server on
        // the same folder, which reads the edited files.
        server.stop();
        Path folder = new File(root, "plugins/AntiLag").toPath();
        edit(folder.resolve("messages.json"), "The server is now frozen.", "Frozen by the owner.");
        edit(folder.resolve("tasks.json"), "\"dropped_item_remove_task\":true", "\"dropped_item_remove_task\":false");
        edit(folder.resolve("limits.json"), "\"total_entity_limit\":5000", "\"total_entity_limit\":7");

        start();
        Server.OnlinePlayer player = join("antilag.freeze");
        server.dispatch(player, "antilag freezeserver");
        assertEquals("\u00a7a[AntiLag]\u00a7e Frozen by the owner.", player.messages.get(0));
        server.dispatch(player, "antilag lag");
        // lag gives four report lines at indexes 1 to 4; the entities line ends with the edited
        // limit of 7.
        assertTrue(player.messages.get(4).endsWith("/\u00a7a7"));
        tick(400);
        // The six messages are the freeze broadcast, the four report lines and the full-tick line.
        // With the drop task turned off, no removal warning comes.
        assertEquals(6, player.messages.size());
    }

    static void edit(Path file, String from, String to) throws Exception {
        String json = Files.readString(file);
        // Fails if the text is absent, so an edit that replaced nothing cannot pass unnoticed.
        assertTrue(json.contains(from));
        Files.writeString(file, json.replace(from, to));
    }

    @Test
    void droppedItemsGoAfterTwoWarnings() {
        Server.OnlinePlayer player = join();
        World nether = new World();
        server.worlds.add(nether);
        new Item(at(3, 3));
        new Item(new Location(nether, 40, 40));
        Entity mob = new Entity(at(3, 3));
        tick(400);
        // After 400 ticks comes one warning and after 800 the second. At 1200 both items go from
        // both worlds, while the mob stays.
        assertEquals(List.of("\u00a7a[AntiLag]\u00a7e Removing entities in \u00a7a40\u00a7e seconds."), player.messages);
        tick(400);
        assertEquals("\u00a7a[AntiLag]\u00a7e Removing entities in \u00a7a20\u00a7e seconds.", player.messages.get(1));
        tick(400);
        assertEquals("\u00a7a[AntiLag]\u00a7e Removed 2 entities.", player.messages.get(2));
        assertEquals(List.of(player, mob), world.getEntities());
        assertTrue(nether.getEntities().isEmpty());
        tick(400);
        // The cycle goes on after a removal: 400 ticks later a fourth message arrives.
        assertEquals(4, player.messages.size());
    }

    @Test
    void tpsCountsTheTicksOfEachSecond() throws Exception {
        long start = System.currentTimeMillis();
        int ticks = 0;
        // Ticks for about 2.3 seconds with 20 ms sleeps; rate is the number of ticks per second
        // actually reached.
        while (System.currentTimeMillis() - start < 2300) {
            server.tick();
            ticks++;
            Thread.sleep(20);
        }
        double rate = ticks * 1000.0 / (System.currentTimeMillis() - start);
        // The bound is loose: only a third of that rate is required.
        assertTrue(Main.getInstance().getTpsTask().getTps() > rate / 3);
    }

    @Test
    void chunksWithoutPlayersUnload() {
        join();
        new Entity(at(40, 40));
        // getChunk loads both chunks. After 400 ticks the chunk holding a player stays loaded and
        // the mob's chunk does not.
        Chunk withPlayer = at(0, 0).getChunk();
        Chunk withMob = at(40, 40).getChunk();
        tick(400);
        assertTrue(withPlayer.isLoaded());
        assertFalse(withMob.isLoaded());
    }
}
