/*
 * Reports how much of the five-minute despawn window is left since the player's last recorded
 * death. It reads the timestamp in seconds that the death listener stores under
 * player.<uuid>.time.
 */
package io.github.zenlanor.easydeaths.commands;

import io.github.zenlanor.easydeaths.MessageHelper;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class TimeCommand extends BaseCommand {

    public TimeCommand(Plugin plugin) {
        super(plugin);
        this.name = "time";
        this.description = this.description + "Shows how long the user has before items despawn since last death.";
    }

    @Override
    public boolean execute(Player player, String[] args) {
        if (!super.execute(player, args)) return true;

        long currentStamp = System.currentTimeMillis() / 1000;
        // If no death is stored, getLong returns 0, so secondsAgo becomes the whole epoch time and
        // the despawned message is shown.
        int secondsAgo = (int)(currentStamp - plugin.getConfig().getLong("player."+player.getUniqueId()+".time"));

        // items despawn 300 seconds after death
        int minsLeft = (300 - secondsAgo) / 60;
        // Example: 130 seconds after death, 170 seconds remain, which gives 2 minutes and 50
        // seconds. From 300 seconds on, both values are zero or negative.
        int secsLeft = (300 - secondsAgo) % 60;

        if (minsLeft > 0 || secsLeft > 0) {
            MessageHelper.sendMessage("You have " + ChatColor.WHITE + minsLeft + ChatColor.GOLD + " minutes"
                            + ChatColor.GRAY + " and " + ChatColor.WHITE + secsLeft + ChatColor.GOLD + " seconds"
                            + ChatColor.GRAY + " left before your items despawn.",
                    player);
        } else {
            MessageHelper.sendMessage("Unfortunately, your items have despawned.", player);
        }

        return true;
    }
}
