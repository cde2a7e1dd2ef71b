/*
 * Drives /antilag through Server.dispatch, as a player or as the console, then checks the exact
 * messages each sender collected and what the command left behind, such as the entities of each
 * world or the frozen flag. The expected strings hold the section sign that colour codes are
 * turned into.
 */
package xyz.zentedex.antilag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

    static final String HELP = "\u00a7eAntiLag commands";
    static final String NO_PERMISSION = "\u00a7cYou do not have permission to execute this command!";

    @Test
    void helpAnswersTheBareCommandHelpAndItsAliases() {
        Server.OnlinePlayer player = join();
        for (String line : List.of("antilag", "antilag help", "antilag h", "antilag COMMANDS")) {
            server.dispatch(player, line);
        }
        // Four command lines with six help lines each give 24. COMMANDS in capitals still reaches
        // help because SubCommand.matches ignores case, so its block equals the first one.
        assertEquals(24, player.messages.size());
        assertEquals(HELP, player.messages.get(0));
        assertEquals(player.messages.subList(0, 6), player.messages.subList(18, 24));
    }

    @Test
    void clearRemovesDroppedItemsInEveryWorldOnlyWithPermission() {
        World nether = new World();
        server.worlds.add(nether);
        // Two dropped items, one in each world, and a mob that is not an item; only the items
        // should go.
        new Item(at(3, 3));
        new Item(new Location(nether, 40, 40));
        Entity mob = new Entity(at(3, 3));
        Server.OnlinePlayer guest = join();
        server.dispatch(guest, "antilag clear");
        assertEquals(List.of(NO_PERMISSION), guest.messages);
        assertEquals(1, nether.getEntities().size());

        Server.OnlinePlayer admin = join("antilag.clear");
        // purge reaches clear by alias. The count of 2 spans both worlds, and the mob and both
        // players remain in the order they were created.
        server.dispatch(admin, "antilag purge");
        assertEquals(List.of("\u00a7a[AntiLag]\u00a7e You have removed \u00a7a2\u00a7e entities."), admin.messages);
        assertEquals(List.of(mob, guest, admin), world.getEntities());
        assertTrue(nether.getEntities().isEmpty());
    }

    @Test
    void freezeServerTogglesTheFlagAndBroadcastsOnlyWithPermission() {
        Server.OnlinePlayer admin = join("antilag.freeze");
        Server.OnlinePlayer guest = join();
        server.dispatch(guest, "antilag freezeserver");
        assertFalse(frozen());
        assertEquals(List.of(NO_PERMISSION), guest.messages);

        server.dispatch(admin, "antilag freezeServer");
        assertTrue(frozen());
        // The broadcast reaches every online player, so the guest sees it at index 1, after its
        // own refusal at index 0.
        assertEquals("\u00a7a[AntiLag]\u00a7e The server is now frozen.", guest.messages.get(1));
        server.dispatch(admin, "antilag freezeserver");
        assertFalse(frozen());
        assertEquals("\u00a7a[AntiLag]\u00a7e The server is now unfrozen.", guest.messages.get(2));
    }

    @Test
    void lagReportsTpsAndEntitiesThenTheFullTickWhenTheNextTickRuns() {
        Server.OnlinePlayer player = join();
        new Item(at(3, 3));
        // Before any tick, TPS reads 20.0 and the entity count is 2 (the player and the item)
        // against 5000. The full-tick line waits for the next tick.
        server.dispatch(player, "antilag tps");
        assertEquals(4, player.messages.size());
        assertEquals("\u00a7eTPS: \u00a7a20.0", player.messages.get(2));
        assertEquals("\u00a7eEntities: \u00a7a2\u00a7e/\u00a7a5000", player.messages.get(3));
        server.tick();
        assertEquals(5, player.messages.size());
        assertTrue(player.messages.get(4).matches("\u00a7eFull Tick: \u00a7a\\d+ms"));
    }

    @Test
    void versionShowsTheVersion() {
        server.dispatch(server.console, "antilag about");
        assertEquals("\u00a7eThis server is running \u00a7aAntiLag v1.0-SNAPSHOT\u00a7e.", server.consoleMessages.get(0));
    }

    @Test
    void unknownSubCommandShowsHelpAndPlayersOnlyOnesRefuseTheConsole() {
        Server.OnlinePlayer player = join();
        // An unknown first argument falls back to the base command, which prints the six help
        // lines.
        server.dispatch(player, "antilag nothing");
        assertEquals(6, player.messages.size());
        assertEquals(HELP, player.messages.get(0));

        // freezeserver is player-only, so CommandService refuses the console before execute runs
        // and the flag stays off.
        server.dispatch(server.console, "antilag freezeserver");
        assertFalse(frozen());
        assertEquals(List.of("\u00a7cOnly players can use /antilag freezeserver."), server.consoleMessages);
    }
}
