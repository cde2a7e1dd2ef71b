// Stand-in for the Bukkit API (no registry serves it): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
}
