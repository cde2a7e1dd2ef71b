// Stand-in for the Bukkit API (no registry serves it): a player; the stand-in server's players are
// entities too.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Not an Entity here, unlike Bukkit's Player.
 */
public interface Player extends CommandSender {
}
