/*
 * Subcommand, also reachable as v, about or author, that sends three fixed lines: the plugin
 * version from Main.getVersion() and two credit lines.
 */
package xyz.zentedex.antilag.commands.antilag;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.commands.SubCommand;

public class VersionCommand extends SubCommand {

    public VersionCommand() {
        super("version", Arrays.asList("v", "about", "author"), false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The version text is the constant held in Main.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eThis server is running &aAntiLag v" + Main.getInstance().getVersion() + "&e."));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eCreated by &aKestrelby"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eCurrently maintained by &aKestrelby"));
    }
}
