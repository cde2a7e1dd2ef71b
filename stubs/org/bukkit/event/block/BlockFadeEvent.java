// Stand-in for the Bukkit API (no registry serves it): a block fades, melts or dries.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockFadeEvent extends Event {
}
