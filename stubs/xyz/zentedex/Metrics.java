// Stand-in for the bStats Metrics class that the plugin carries: the 1.x class that fits
// new Metrics(plugin) isn't served and the bStats server can't be reached, so it sends nothing.
package xyz.zentedex;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    /**
     * Ignores the plugin and schedules nothing.
     */
    public Metrics(JavaPlugin plugin) {
    }
}
