/*
 * Fires events through the plugin manager straight at the plugin's registered listeners, then
 * reads back what they changed: the cancelled state, the damage or the login result. Each case
 * feeds counts right up to a limit and then one past it, so both sides of the boundary are
 * checked.
 */
package xyz.zentedex.antilag;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.ENTITY_ATTACK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

class ListenerTest extends PluginTest {

    @Test
    void blockUpdatesShareOneLimitPerTick() {
        Server.OnlinePlayer player = join();
        // block_update_limit is 30; events before the first tick count as well
        for (int i = 0; i < 10; i++) {
            // Ten rounds of three events reach the limit without any being cancelled.
            assertFalse(fire(new BlockPlaceEvent(player)).isCancelled());
            assertFalse(fire(new BlockBreakEvent(player)).isCancelled());
            assertFalse(fire(new BlockFadeEvent()).isCancelled());
        }
        assertTrue(fire(new BlockPlaceEvent(player)).isCancelled());
        assertTrue(fire(new BlockFadeEvent()).isCancelled());
        // Only the place event had a player to tell; the cancelled fade event has none, so exactly
        // one message arrives.
        assertEquals(List.of("\u00a7cBlock update limit reached, try again soon."), player.messages);
        // The next tick starts a fresh count.
        server.tick();
        assertFalse(fire(new BlockBreakEvent(player)).isCancelled());
    }

    @Test
    void spawnsStopAtTheChunkLimitAndTheTotalLimit() {
        join();
        // Nineteen mobs and the player share chunk (0,0) with the spawn point at (1,1), so one
        // more mob reaches the chunk limit.
        for (int i = 0; i < 19; i++) {
            new Entity(at(5, 5));
        }
        // The player in the chunk does not count against chunk_entity_limit (20)
        assertFalse(spawn(at(1, 1)).isCancelled());
        new Entity(at(5, 5));
        assertTrue(spawn(at(1, 1)).isCancelled());
        // x 17 lies in chunk (1,0), which holds nothing, so only the total limit applies there.
        assertFalse(spawn(at(17, 1)).isCancelled());

        World nether = new World();
        server.worlds.add(nether);
        // The total counts the entities of every world. Filling the nether until both worlds hold
        // 4999 leaves room for one spawn, and the 5000th entity blocks it.
        while (world.entities.size() + nether.entities.size() < 4999) {
            new Entity(new Location(nether, 0, 0));
        }
        assertFalse(spawn(at(17, 1)).isCancelled());
        new Entity(new Location(nether, 0, 0));
        assertTrue(spawn(at(17, 1)).isCancelled());
    }

    EntitySpawnEvent spawn(Location location) {
        // The constructor adds the entity to its world and remove takes it out again, so the event
        // sees an entity that is not yet counted, as a spawning entity is.
        Entity spawnee = new Entity(location);
        spawnee.remove();
        return fire(new EntitySpawnEvent(spawnee));
    }

    @Test
    void playersCannotHurtPlayersWhileFrozen() {
        Server.OnlinePlayer attacker = join();
        Server.OnlinePlayer victim = join();
        // Unfrozen, a player's hit on a player keeps its 5.0.
        assertEquals(5.0, fire(new EntityDamageByEntityEvent(attacker, victim, ENTITY_ATTACK, 5.0)).getDamage());
        Main.getInstance().getServerFrozen().set(true);
        assertEquals(0.0, fire(new EntityDamageByEntityEvent(attacker, victim, ENTITY_ATTACK, 5.0)).getDamage());
        // The zeroed hit sends the attacker one message.
        assertEquals(1, attacker.messages.size());
        // Damage to a player from anything but a player is zeroed only while frozen
        Entity mob = new Entity(at(1, 1));
        assertEquals(0.0, fire(new EntityDamageByEntityEvent(mob, victim, ENTITY_ATTACK, 5.0)).getDamage());
        Main.getInstance().getServerFrozen().set(false);
        assertEquals(5.0, fire(new EntityDamageByEntityEvent(mob, victim, ENTITY_ATTACK, 5.0)).getDamage());
    }

    @Test
    void movesAreCancelledOnlyWhileFrozen() {
        // Moves are cancelled only once the shared frozen flag is set.
        assertFalse(fire(new PlayerMoveEvent()).isCancelled());
        Main.getInstance().getServerFrozen().set(true);
        assertTrue(fire(new PlayerMoveEvent()).isCancelled());
    }

    @Test
    void aFullServerLetsPlayersIn() {
        // A full-server refusal is turned into ALLOWED, while other refusals such as a ban pass
        // through unchanged.
        assertEquals(PlayerLoginEvent.Result.ALLOWED, fire(new PlayerLoginEvent(PlayerLoginEvent.Result.KICK_FULL)).getResult());
        assertEquals(PlayerLoginEvent.Result.KICK_BANNED, fire(new PlayerLoginEvent(PlayerLoginEvent.Result.KICK_BANNED)).getResult());
    }
}
