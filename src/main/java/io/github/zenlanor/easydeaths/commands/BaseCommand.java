/*
 * Shared base for the subcommands: subclasses set the name, usage suffix, description and minimum
 * argument count in their constructors, then call execute here first to check permission and
 * argument count. Usage and permission strings join the base prefix with the subclass name, so the
 * name "time" gives permission easydeaths.time and usage "/easydeaths time".
 */
package io.github.zenlanor.easydeaths.commands;

import io.github.zenlanor.easydeaths.MessageHelper;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BaseCommand {

    protected Plugin plugin;

    protected String name, usage, extraUsage, description, permissionNode;

    protected int minArgs;

    public BaseCommand(Plugin plugin) {
        this.plugin = plugin;
        this.name = "base";
        this.usage = "/easydeaths ";
        this.extraUsage = "";
        this.description = ChatColor.WHITE + "";
        this.permissionNode = "easydeaths.";
        this.minArgs = 0;
    }

    /**
     * Returns false after telling the player why when the permission is missing or there are too
     * few arguments; subclasses stop on false.
     */
    public boolean execute(Player player, String[] args) {
        if (!player.hasPermission(getPermissionNode())) {
            MessageHelper.sendMessage(ChatColor.RED + "You do not have permission to perform this command.", player);
            // Also shows the exact node that was checked, so the player knows which permission is
            // missing.
            MessageHelper.sendMessage(getPermissionNode(), player);
            return false;
        }

        // The count includes args[0]; ConfigCommand sets 2 so that args[1] exists when it reads
        // it.
        if (args.length < minArgs){
            wrongUsage(player);
            return false;
        }

        return true;
    }

    /**
     * The base offers no suggestions and returns null.
     */
    public List<String> onTabComplete(Player player, String[] args) {
        return null;
    }

    public void wrongUsage(Player player) {
        MessageHelper.sendMessage(ChatColor.RED + "Not enough arguments, " + ChatColor.GRAY + "usage: " + ChatColor.GOLD
                + getUsage(), player);
    }

    public String getName() {
        return this.name;
    }

    public String getUsage() {
        return this.usage + this.name + this.extraUsage;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPermissionNode() {
        return this.permissionNode + this.name;
    }

    public int getMinArgs() {
        return this.minArgs;
    }

}
