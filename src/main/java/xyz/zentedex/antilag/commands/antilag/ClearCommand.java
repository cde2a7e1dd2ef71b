/*
 * Subcommand that removes every dropped item entity in all loaded worlds and reports the count,
 * for senders who hold antilag.clear.
 */
package xyz.zentedex.antilag.commands.antilag;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

import xyz.zentedex.antilag.commands.SubCommand;

public class ClearCommand extends SubCommand{

    public ClearCommand() {
        super("clear", Arrays.asList("purge", "clean"), false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // A sender without antilag.clear gets a red error, and nothing is removed.
        if(!sender.hasPermission("antilag.clear")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou do not have permission to execute this command!"));
            return;
        }

        int amount = 0;

        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                // Only Item entities are counted and removed; mobs and other entities stay.
                if(entity instanceof Item){
                    amount++;
                    entity.remove();
                }
            }
        }

        // The reported number counts items only; for example, it shows 12 after 12 dropped item
        // entities are removed.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AntiLag]&e You have removed &a" + amount + "&e entities."));
    }
}
