/*
 * Holds broadcast templates keyed by ConfigurationKey strings; each uses & colour codes, and the
 * %time% and %amount% placeholders are replaced by EntityRemoverTask before sending; getMessage
 * returns null for unknown keys.
 */
package xyz.zentedex.antilag.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageConfiguration {

    private final Map<String, String> map = new ConcurrentHashMap<>();

    public MessageConfiguration() {
        map.put(ConfigurationKey.BROADCAST_MESSAGE.getKey(), "&a[AntiLag]&e Removing entities in &a%time%&e seconds.");
        map.put(ConfigurationKey.CLEARED_BROADCAST.getKey(), "&a[AntiLag]&e Removed %amount% entities.");

        map.put(ConfigurationKey.SERVER_FROZEN_MESSAGE.getKey(), "&a[AntiLag]&e The server is now frozen.");
        map.put(ConfigurationKey.SERVER_UNFROZEN_MESSAGAE.getKey(), "&a[AntiLag]&e The server is now unfrozen.");
    }

    public String getMessage(String key) {
        return map.get(key);
    }
}
