// Stand-in for the Bukkit API (no registry serves it): chat colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /**
     * The given character before a colour or format code becomes the section sign that chat reads.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code's case, while Bukkit lowercases it.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
    }
}
