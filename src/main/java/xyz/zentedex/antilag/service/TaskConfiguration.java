package xyz.zentedex.antilag.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds on/off switches for the periodic tasks, all set to true; getBoolean unboxes the stored
 * value, so a key not put here throws NullPointerException.
 */
public class TaskConfiguration {

    private final Map<String, Boolean> map = new ConcurrentHashMap<>();

    public TaskConfiguration() {
        map.put(ConfigurationKey.ADVANCED_GC_TASK.getKey(), true);
        map.put(ConfigurationKey.CHUNK_UNLOAD_TASK.getKey(), true);
        map.put(ConfigurationKey.DROPPED_ITEM_REMOVE_TASK.getKey(), true);
    }

    public boolean getBoolean(String key) {
        return map.get(key);
    }

}
