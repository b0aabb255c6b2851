// Bukkit API stand-in (README).
package org.bukkit;

public enum ChatColor {
    /**
     * Only eight constants here; Bukkit's ChatColor has many more.
     */
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
