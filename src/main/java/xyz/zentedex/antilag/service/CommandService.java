package xyz.zentedex.antilag.service;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.zentedex.antilag.commands.SubCommand;

/**
 * Executor of one command. A bare command runs the base command; otherwise the first argument
 * picks the sub-command by name or alias, and an unknown one runs the base command too.
 */
public class CommandService implements CommandExecutor {

    private final String name;
    private final SubCommand baseCommand;
    /**
     * Insertion order is kept, so when two sub-commands match one label, the one added first wins.
     */
    private final Map<String, SubCommand> subCommands = new LinkedHashMap<>();

    public CommandService(String name, SubCommand baseCommand) {
        this.name = name;
        this.baseCommand = baseCommand;
    }

    /**
     * The key only orders and replaces entries. Lookup goes by each sub-command's own name and
     * aliases.
     */
    public void addSubCommand(String name, SubCommand subCommand) {
        subCommands.put(name, subCommand);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A bare command or an unmatched first word falls back to baseCommand, which still faces
        // the player-only check.
        SubCommand subCommand = args.length == 0 ? baseCommand
                : subCommands.values().stream().filter(sub -> sub.matches(args[0])).findFirst().orElse(baseCommand);
        // Sub-commands built with playerOnly set never run for the console or another sender
        if (subCommand.isPlayerOnly() && !(sender instanceof Player)) {
            // The message names the sub-command by its name, not by the alias that was typed.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cOnly players can use /" + name + " " + subCommand.getName() + "."));
            return true;
        }
        // args are passed whole, so args[0] is still the sub-command word.
        subCommand.execute(sender, args);
        return true;
    }
}
