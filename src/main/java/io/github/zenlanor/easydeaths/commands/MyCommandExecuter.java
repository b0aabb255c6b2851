/*
 * Dispatches the plugin's command for players: the first argument picks a subcommand by name,
 * ignoring case, and any other sender is refused. A missing or unknown first argument lists each
 * subcommand's usage and description instead. Completion offers matching names for the first word
 * and hands the second word to the subcommand it names.
 */
package io.github.zenlanor.easydeaths.commands;

import io.github.zenlanor.easydeaths.MessageHelper;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class MyCommandExecuter implements CommandExecutor, TabCompleter {

    /**
     * Its order sets the order of the help lines and of the first-word completions.
     */
    private final List<BaseCommand> commands = new ArrayList<>();

    public MyCommandExecuter(Plugin plugin) {
        commands.add(new TimeCommand(plugin));
        // One per boolean setting that MyEventListener reads.
        commands.add(new ConfigCommand(plugin, "sendLocation"));
        commands.add(new ConfigCommand(plugin, "chestGeneration"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(MessageHelper.prefix + ChatColor.RED + "Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;

        for (BaseCommand subCommand : commands) {
            if (args.length > 0 && subCommand.getName().equalsIgnoreCase(args[0])) {
                // The subcommand gets the whole array, with its own name still at index 0.
                return subCommand.execute(player, args);
            }
        }

        // No subcommand, or an unknown one: list them all.
        List<String> help = new ArrayList<>();
        for (BaseCommand subCommand : commands) {
            help.add(ChatColor.GOLD + subCommand.getUsage() + ChatColor.GRAY + " - " + subCommand.getDescription());
        }
        MessageHelper.sendMessage(help.toArray(new String[0]), player);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> result = new ArrayList<>();
        for (BaseCommand subCommand : commands) {
            // An empty first word matches every name; for example, "s" gives only sendLocation.
            if (args.length == 1 && subCommand.getName().toLowerCase().startsWith(args[0].toLowerCase())) {
                result.add(subCommand.getName());
            } else if (args.length == 2 && sender instanceof Player && subCommand.getName().equalsIgnoreCase(args[0])) {
                return subCommand.onTabComplete((Player) sender, args);
            }
        }
        // This is empty for three or more words, or for a second word that names no subcommand.
        return result;
    }
}
