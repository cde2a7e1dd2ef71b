/*
 * Help subcommand, reachable as help, h or commands, that sends the sender six chat lines listing
 * the antilag subcommands, with & colour codes translated into chat colours.
 */
package xyz.zentedex.antilag.commands.antilag;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import xyz.zentedex.antilag.commands.SubCommand;

public class AntiLagBaseCommand extends SubCommand {

    public AntiLagBaseCommand() {
        // Registers the name help with the aliases h and commands.
        super("help", Arrays.asList("h", "commands"), false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Every line is a fixed string, and no permission check is made, so any sender gets the
        // list.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eAntiLag commands"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &e/antilag help &aShows this help page."));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &e/antilag clear &aClears all the server entities."));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &e/antilag freezeServer &aFreezes the server."));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &e/antilag lag &aShows statistics of the server."));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &e/antilag version &aShows the AntiLag verson."));
    }
}
