// Bukkit API stand-in (README).
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** The one player: slots 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand. */
public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    public Location location;
    private final World world;
    private final Inventory inventory = new Inventory(41);

    public Player(World world) {
        this.world = world;
    }

    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public String getDisplayName() {
        // Name and id are fixed here; Bukkit returns each player's own.
        return "Steve";
    }

    public UUID getUniqueId() {
        return UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7");
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return world;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
