/*
 * Formats chat output for the plugin: a single line gets a short tag prefix, while an array is
 * sent as a block between a header line and a footer line.
 */
package io.github.zenlanor.easydeaths;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageHelper {

    /**
     * Ends in gray, so the appended message shows in gray unless it sets its own colour.
     */
    public static final String prefix = ChatColor.YELLOW + "[" + ChatColor.WHITE + ChatColor.BOLD + "Easy Deaths" +
            ChatColor.RESET + ChatColor.YELLOW + "] " + ChatColor.GRAY;

    public static final String longPrefixStart = ChatColor.YELLOW + "}-----------[ " + ChatColor.WHITE + ChatColor.BOLD +
            "Easy Deaths" + ChatColor.RESET + ChatColor.YELLOW + " ]-----------{" + ChatColor.GREEN;

    public static final String longPrefixEnd = ChatColor.YELLOW + "}-------------------------------------{" + ChatColor.WHITE;

    public static void sendMessage(String message, Player player) {
        player.sendMessage(prefix + message);
    }

    /**
     * Each array element arrives as its own chat line between the two frame lines, and the
     * elements get no prefix.
     */
    public static void sendMessage(String[] message, Player player) {
        player.sendMessage(longPrefixStart);
        player.sendMessage(message);
        player.sendMessage(longPrefixEnd);
    }

}
