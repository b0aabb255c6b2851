/*
 * Subcommand that sets a boolean config key with the same name as the command. For example, a
 * command named sendLocation given "true" stores true under sendLocation and saves the config. The
 * base check makes sure args[1] exists before it is compared without regard to case. Tab
 * completion offers true or false, filtered by what has been typed.
 */
package io.github.zenlanor.easydeaths.commands;

import io.github.zenlanor.easydeaths.MessageHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ConfigCommand extends BaseCommand {

    public ConfigCommand(Plugin plugin, String name) {
        super(plugin);
        this.name = name;
        this.extraUsage = this.extraUsage + " [true|false]";
        this.description = this.description + "Enables/disables the " + name + " setting in the plugin.";
        this.minArgs = 2;
    }

    @Override
    public boolean execute(Player player, String[] args) {
        // Returns true after a failed base check because the base has already messaged the player.
        if (!super.execute(player, args)) return true;

        String message = MessageHelper.prefix + WordUtils.capitalize(name) + " setting has been set to ";

        if (args[1].equalsIgnoreCase("true")) {
            player.sendMessage(message + ChatColor.GREEN + "true");
            plugin.getConfig().set(name, true);
        } else if (args[1].equalsIgnoreCase("false")) {
            player.sendMessage(message + ChatColor.RED + "false");
            plugin.getConfig().set(name, false);
        } else {
            wrongUsage(player);
        }

        plugin.saveConfig();
        return true;
    }

    @Override
    public List<String> onTabComplete(Player player, String[] args) {
        List<String> strings = new ArrayList<>();
        List<String> result = new ArrayList<>();
        strings.add("true");
        strings.add("false");

        for (String s : strings) {
            // The typed text is lowercased first, so "TR" matches true; an empty argument matches
            // both words.
            if (s.startsWith(args[1].toLowerCase())) {
                result.add(s);
            }
        }

        return result;
    }
}
