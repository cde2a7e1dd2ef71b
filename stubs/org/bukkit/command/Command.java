// Stand-in for the Bukkit API (no registry serves it): a command that an executor is handed.
package org.bukkit.command;

public class Command {
}
