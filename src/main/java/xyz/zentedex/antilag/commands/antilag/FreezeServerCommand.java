/*
 * Toggle subcommand that flips the shared freeze flag held by Main and broadcasts the matching
 * message from the message configuration to everyone online.
 */
package xyz.zentedex.antilag.commands.antilag;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.commands.SubCommand;
import xyz.zentedex.antilag.service.ConfigurationKey;

public class FreezeServerCommand extends SubCommand {

    public FreezeServerCommand() {
        super("freezeserver", Collections.emptyList(), true);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Requires antilag.freeze; without it the sender gets an error, and the flag is unchanged.
        if(!sender.hasPermission("antilag.freeze")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou do not have permission to execute this command!"));
            return;
        }

        // The current flag value picks the branch: true leads to unfreezing with the unfrozen
        // message, and false leads to freezing with the frozen message.
        if(Main.getInstance().getServerFrozen().get()){
            // Server is frozen, unfreeze it
            Main.getInstance().getServerFrozen().set(false);
            // The broadcast text is looked up by key in MessageConfiguration, with & colour codes
            // translated.
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getMessageConfiguration().getMessage(ConfigurationKey.SERVER_UNFROZEN_MESSAGAE.getKey())));
            return;
        }else{
            // Server is not frozen, freeze it!
            Main.getInstance().getServerFrozen().set(true);
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getMessageConfiguration().getMessage(ConfigurationKey.SERVER_FROZEN_MESSAGE.getKey())));
        }
    }
}
