// Stand-in for the Bukkit API (no registry serves it): a player logs in, with the server's verdict.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {

    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED
    }

    private Result result;

    public PlayerLoginEvent(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void allow() {
        result = Result.ALLOWED;
    }
}
