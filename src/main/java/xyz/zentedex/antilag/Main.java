/*
 * Plugin entry point that builds all shared state on enable and saves the configurations on
 * disable. onEnable stores the singleton, loads the three JSON configurations, registers five
 * event listeners, creates the freeze flag, wires the antilag subcommands into one CommandService,
 * and schedules repeating tasks, three of them only when the task configuration enables them.
 * Commands reach the configurations, the freeze flag and the TPSTask through the static
 * getInstance(). onDisable writes the three configurations back to the plugin data folder as
 * messages.json, tasks.json and limits.json.
 */
package xyz.zentedex.antilag;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.zentedex.Metrics;
import xyz.zentedex.antilag.commands.antilag.AntiLagBaseCommand;
import xyz.zentedex.antilag.commands.antilag.ClearCommand;
import xyz.zentedex.antilag.commands.antilag.FreezeServerCommand;
import xyz.zentedex.antilag.commands.antilag.LagCommand;
import xyz.zentedex.antilag.commands.antilag.VersionCommand;
import xyz.zentedex.antilag.file.JsonFileWriter;
import xyz.zentedex.antilag.listeners.BlockUpdateListener;
import xyz.zentedex.antilag.listeners.EntityDamageByEntityListener;
import xyz.zentedex.antilag.listeners.EntitySpawnListener;
import xyz.zentedex.antilag.listeners.PlayerJoinListener;
import xyz.zentedex.antilag.listeners.PlayerMoveListener;
import xyz.zentedex.antilag.service.CommandService;
import xyz.zentedex.antilag.service.ConfigurationKey;
import xyz.zentedex.antilag.service.LimitConfiguration;
import xyz.zentedex.antilag.service.MessageConfiguration;
import xyz.zentedex.antilag.service.TaskConfiguration;
import xyz.zentedex.antilag.tasks.ChunkUnloaderTask;
import xyz.zentedex.antilag.tasks.EntityRemoverTask;
import xyz.zentedex.antilag.tasks.GarbageCollectionTask;
import xyz.zentedex.antilag.tasks.TPSTask;

/**
 * Bukkit creates this class and calls onEnable and onDisable; each getter returns null for any
 * field that onEnable has not yet set.
 */
public class Main extends JavaPlugin {

    /**
     * Static handle set first in onEnable, so that loadConfigurations, which reads the data folder
     * through getInstance(), and all commands can reach this plugin.
     */
    private static Main instance;

    /**
     * Holds the same object as this, exposed as a Plugin through getPlugin().
     */
    private Plugin plugin;
    /**
     * Each configuration is either read from its JSON file or built fresh when the file is
     * missing, and is null after a failed read.
     */
    private MessageConfiguration messageConfiguration;
    private TaskConfiguration taskConfiguration;
    private LimitConfiguration limitConfiguration;

    private CommandService commandService;
    private TPSTask tpsTask;

    /**
     * Fixed text shown by VersionCommand.
     */
    private final String version = "1.0-SNAPSHOT";
    /**
     * Shared freeze flag, created as false in onEnable and flipped by FreezeServerCommand; the
     * single AtomicBoolean instance can be read and set from any thread.
     */
    private AtomicBoolean serverFrozen;

    @Override
    public void onEnable()
    {
        // Base setup
        instance = this;
        plugin = this;
        // Runs before the scheduling below, because each optional task is gated on
        // getTaskConfiguration().
        loadConfigurations();
        registerListeners();

        serverFrozen = new AtomicBoolean(false);

        // Initial tasks
        new Metrics(this);
        // AntiLagBaseCommand serves as the root handler and is also registered under help, so both
        // show the same help list.
        commandService = new CommandService("antilag", new AntiLagBaseCommand());

        commandService.addSubCommand("help", new AntiLagBaseCommand());
        commandService.addSubCommand("clear", new ClearCommand());
        commandService.addSubCommand("freezeserver", new FreezeServerCommand());
        commandService.addSubCommand("lag", new LagCommand());
        commandService.addSubCommand("version", new VersionCommand());

        // Routes the antilag command declared for this plugin to commandService, which dispatches
        // on the subcommand name.
        getCommand("antilag").setExecutor(commandService);

        // GC Task
        if(getTaskConfiguration().getBoolean(ConfigurationKey.ADVANCED_GC_TASK.getKey())){
            // Scheduler
            GarbageCollectionTask garbageCollectionTask = new GarbageCollectionTask();
            // Runs off the main thread, first after 600 ticks and then every 600 ticks, which is
            // 30 seconds at 20 ticks per second.
            garbageCollectionTask.runTaskTimerAsynchronously(this, 600L, 600L);
        }

        // Clear dropped items
        if(getTaskConfiguration().getBoolean(ConfigurationKey.DROPPED_ITEM_REMOVE_TASK.getKey())){
            // Scheduler
            EntityRemoverTask clearItemTask = new EntityRemoverTask();
            // Runs on the main thread every 400 ticks, which is 20 seconds at full speed, after an
            // initial 400-tick delay.
            clearItemTask.runTaskTimer(this, 400L, 400L);
        }

        // Chunk unloader task
        if(getTaskConfiguration().getBoolean(ConfigurationKey.CHUNK_UNLOAD_TASK.getKey())){
            ChunkUnloaderTask chunkUnloaderTask = new ChunkUnloaderTask();
            // Uses the same 400-tick delay and period as the item remover, also on the main
            // thread.
            chunkUnloaderTask.runTaskTimer(this, 400L, 400L);
        }

        // TPS task
        tpsTask = new TPSTask();
        // Always scheduled, with no delay and a period of one tick, so LagCommand can read
        // getTps() through getTpsTask().
        tpsTask.runTaskTimer(this, 0L, 1L);
    }

    /**
     * Creates the data folder when it is not a directory, then hands each configuration and its
     * target path to JsonFileWriter, so defaults built on first start are saved for the next load.
     */
    public void onDisable()
    {
        if(!this.getDataFolder().isDirectory())
            this.getDataFolder().mkdir();
        new JsonFileWriter(this.messageConfiguration, this.getDataFolder() + "/messages.json");
        new JsonFileWriter(this.taskConfiguration, this.getDataFolder() + "/tasks.json");
        new JsonFileWriter(this.limitConfiguration, this.getDataFolder() + "/limits.json");
    }

    /**
     * Registers each listener with this plugin as its owner, so Bukkit unregisters them when the
     * plugin is disabled.
     */
    private void registerListeners()
    {
        Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), this);
        Bukkit.getPluginManager().registerEvents(new BlockUpdateListener(), this);
        Bukkit.getPluginManager().registerEvents(new EntitySpawnListener(), this);
        Bukkit.getPluginManager().registerEvents(new EntityDamageByEntityListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
    }

    /**
     * Repeats one pattern for messages.json, tasks.json and limits.json: a missing file yields a
     * new default object; otherwise the file is parsed into a JsonElement and Gson maps it onto
     * the configuration class. An IOException while reading prints its stack trace and leaves that
     * field null.
     */
    private void loadConfigurations()
    {
        // Prints the data folder path to standard output.
        System.out.println(this.getDataFolder());
        // Messages config
        if (!new File(this.getDataFolder() + "/messages.json").exists())
        {
            messageConfiguration = new MessageConfiguration();
        }
        else
        {
            JsonParser parser = new JsonParser();
            try (FileReader fr = new FileReader(getInstance().getDataFolder() + "/messages.json"))
            {
                JsonElement obj = parser.parse(fr);
                // Echoes the parsed JSON to standard output before Gson maps it.
                System.out.println(obj.getAsJsonObject().toString());
                this.messageConfiguration = new Gson().fromJson(obj, MessageConfiguration.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                this.messageConfiguration = null;
            }
        }

        // Task Configuration
        if (!new File(this.getDataFolder() + "/tasks.json").exists())
        {
            taskConfiguration = new TaskConfiguration();
        }
        else
        {
            JsonParser parser = new JsonParser();
            try (FileReader fr = new FileReader(getInstance().getDataFolder() + "/tasks.json"))
            {
                JsonElement obj = parser.parse(fr);
                System.out.println(obj.getAsJsonObject().toString());
                this.taskConfiguration = new Gson().fromJson(obj, TaskConfiguration.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                this.taskConfiguration = null;
            }
        }

        // Limits config
        if (!new File(this.getDataFolder() + "/limits.json").exists())
        {
            limitConfiguration = new LimitConfiguration();
        }
        else
        {
            JsonParser parser = new JsonParser();
            try (FileReader fr = new FileReader(getInstance().getDataFolder() + "/limits.json"))
            {
                JsonElement obj = parser.parse(fr);
                System.out.println(obj.getAsJsonObject().toString());
                this.limitConfiguration = new Gson().fromJson(obj, LimitConfiguration.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                this.limitConfiguration = null;
            }
        }
        // Logged at CONFIG, a level below INFO.
        getLogger().log(Level.CONFIG, "Loaded all configuration.");
    }

    // Getters

    public static Main getInstance()
    {
        // Returns null until onEnable has run.
        return instance;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }

    public MessageConfiguration getMessageConfiguration()
    {
        return messageConfiguration;
    }

    public TaskConfiguration getTaskConfiguration()
    {
        return taskConfiguration;
    }

    public LimitConfiguration getLimitConfiguration()
    {
        return limitConfiguration;
    }

    /**
     * Every caller gets the same AtomicBoolean, so a value set through it is seen by all readers.
     */
    public AtomicBoolean getServerFrozen() {
        return serverFrozen;
    }

    public TPSTask getTpsTask() {
        return tpsTask;
    }

    public String getVersion() {
        return version;
    }
}
