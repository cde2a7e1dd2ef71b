// Stand-in for the Bukkit API (no registry serves it): an entity standing at a location, which
// joins its world when made. Like every command sender it can be sent messages; it keeps them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {

    public final Location location;
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;

    public Entity(Location location) {
        this.location = location;
        location.world.entities.add(this);
    }

    public void remove() {
        location.world.entities.remove(this);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }
}
