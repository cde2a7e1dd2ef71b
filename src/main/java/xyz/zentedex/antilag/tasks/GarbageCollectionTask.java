/*
 * Requests garbage collection, then pending finalization, each time the task runs.
 */
package xyz.zentedex.antilag.tasks;

import org.bukkit.scheduler.BukkitRunnable;

public class GarbageCollectionTask extends BukkitRunnable {
    @Override
    public void run() {
        System.gc();
        System.runFinalization();
    }
}
