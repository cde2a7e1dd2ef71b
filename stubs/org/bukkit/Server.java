// Stand-in for a Bukkit server (no registry serves one): it loads the plugin that plugin.yml
// names, keeps worlds, online players and scheduled tasks, and dispatches commands. Started by
// main, it ticks 20 times a second and runs each line of standard input as a console command
// until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    public final List<World> worlds = new ArrayList<>(List.of(new World()));
    public final List<Player> players = new ArrayList<>();
    public final List<String> consoleMessages = new ArrayList<>();
    /**
     * Has every permission, and prints what it is sent.
     */
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            consoleMessages.add(message);
            System.out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    final PluginManager pluginManager = new PluginManager();
    // Each task with the tick it runs next and its period (0 runs it once)
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private final File pluginsFolder;
    private JavaPlugin plugin;
    private long tick;

    public Server(File root) {
        pluginsFolder = new File(root, "plugins");
        Bukkit.server = this;
    }

    public void load() throws ReflectiveOperationException {
        pluginsFolder.mkdirs();
        plugin = JavaPlugin.load(pluginsFolder);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * A delay below one tick runs the task on the next tick.
     */
    public void schedule(Runnable task, long delay, long period) {
        // Scheduling the same Runnable again replaces its entry here. Bukkit schedules a second
        // task.
        tasks.put(task, new long[] {tick + Math.max(1, delay), period});
    }

    /**
     * Advances one tick and runs the tasks that are due.
     */
    public void tick() {
        tick++;
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            long[] next = task.getValue();
            if (next[0] > tick) {
                continue;
            }
            if (next[1] > 0) {
                next[0] += next[1];
            } else {
                tasks.remove(task.getKey());
            }
            task.getKey().run();
        }
    }

    /**
     * Runs a typed command line, such as "antilag clear", for the sender.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public OnlinePlayer join(Location location) {
        OnlinePlayer player = new OnlinePlayer(location);
        players.add(player);
        return player;
    }

    public static class OnlinePlayer extends Entity implements Player {

        OnlinePlayer(Location location) {
            super(location);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load();
        ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
        mainThread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            String command = line;
            mainThread.execute(() -> server.dispatch(server.console, command));
        }
        mainThread.submit(server::stop).get();
        mainThread.shutdown();
    }
}
