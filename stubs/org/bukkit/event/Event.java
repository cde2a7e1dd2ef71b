// Stand-in for the Bukkit API (no registry serves it): the base of every event. The stand-in keeps
// here the cancelled state of the events that can be cancelled.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
