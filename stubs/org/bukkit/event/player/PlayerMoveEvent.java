// Stand-in for the Bukkit API (no registry serves it): a player moves.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
}
