/*
 * Holds fixed default numeric limits in a concurrent map keyed by ConfigurationKey strings;
 * getLimit returns null for any key not put here.
 */
package xyz.zentedex.antilag.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LimitConfiguration {

    private final Map<String, Integer> map = new ConcurrentHashMap<>();

    public LimitConfiguration() {
        map.put(ConfigurationKey.BLOCK_UPDATE_LIMIT.getKey(), 30);
        map.put(ConfigurationKey.CHUNK_ENTITY_LIMIT.getKey(), 20);
        map.put(ConfigurationKey.TOTAL_ENTITY_LIMIT.getKey(), 5000);
    }

    public Integer getLimit(String key) {
        return map.get(key);
    }
}
