package xyz.zentedex.antilag.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * One sub-command of a CommandService: its name, the aliases that reach it as well, and whether
 * only players may run it.
 */
public abstract class SubCommand {

    private final String name;
    private final List<String> aliases;
    private final boolean playerOnly;

    public SubCommand(String name, List<String> aliases, boolean playerOnly) {
        this.name = name;
        // Kept as given, not copied. It must not be null, since matches streams it.
        this.aliases = aliases;
        this.playerOnly = playerOnly;
    }

    /**
     * args arrive as typed, so for a sub-command args[0] is still its own name or alias.
     */
    public abstract void execute(CommandSender sender, String[] args);

    /**
     * True when the label is the name or one of the aliases, ignoring case.
     */
    public boolean matches(String label) {
        // A null label makes the method reference throw once the name has failed to match.
        return name.equalsIgnoreCase(label) || aliases.stream().anyMatch(label::equalsIgnoreCase);
    }

    public String getName() {
        return name;
    }

    public boolean isPlayerOnly() {
        return playerOnly;
    }
}
