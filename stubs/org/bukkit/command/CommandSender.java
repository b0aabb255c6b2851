// Bukkit API stand-in (README).
package org.bukkit.command;

/** Messages are printed one a line, colour codes removed. */
public class CommandSender {

    public void sendMessage(String message) {
        System.out.println(message.replaceAll("\u00a7.", ""));
    }
}
