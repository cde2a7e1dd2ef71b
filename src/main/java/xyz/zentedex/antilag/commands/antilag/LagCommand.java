/*
 * Statistics subcommand that reports tick delay, heap use, core count, TPS and the entity total to
 * the sender. The tick delay is measured by scheduling a one-tick task, so that line arrives after
 * the others, which are sent at once.
 */
package xyz.zentedex.antilag.commands.antilag;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.zentedex.antilag.Main;
import xyz.zentedex.antilag.commands.SubCommand;
import xyz.zentedex.antilag.service.ConfigurationKey;

public class LagCommand extends SubCommand{

    public LagCommand() {
        super("lag", Arrays.asList("tps", "tickrate", "ticks"), true);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Wall-clock start for the tick delay; at 20 TPS the later message shows about 50ms.
        long start = System.currentTimeMillis();
        new BukkitRunnable(){
            public void run() {
                // Sent when the next tick runs, so it shows how long until that tick came.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eFull Tick: &a" + (System.currentTimeMillis() - start) + "ms"));
            }
        }.runTaskLater(Main.getInstance(), 1);

        // The used part of the current heap and maxMemory, the heap ceiling, both in raw bytes.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eRAM/Max RAM: &a" + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) + "&e/&a" + Runtime.getRuntime().maxMemory()));
        // Number of processors available to the JVM, as reported by Runtime.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eLogical Cores: &a" + Runtime.getRuntime().availableProcessors()));
        // Reads the value kept by TPSTask, which the timer started in Main updates every tick.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eTPS: &a" + Main.getInstance().getTpsTask().getTps()));

        // Sums entities of every kind across all loaded worlds and shows the total against the
        // limit from the limit configuration; for example, worlds holding 200, 100 and 40 entities
        // with a limit of 500 show 340/500.
        int entities = 0;
        for (World world : Bukkit.getWorlds()) {
            entities += world.getEntities().size();
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eEntities: &a" + entities + "&e/&a" + Main.getInstance().getLimitConfiguration().getLimit(ConfigurationKey.TOTAL_ENTITY_LIMIT.getKey())));
    }

}
