// Bukkit API stand-in (README).
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {

    private Material type = Material.AIR;
    String customName;
    String[] lines = new String[4];
    /**
     * Every block here has a 27-slot inventory, whatever its type, unlike Bukkit.
     */
    public Inventory inventory = new Inventory(27);

    public Material getType() {
        return type;
    }

    /** A new block of that type replaces the old one, with no name, lines or items. */
    public void setType(Material type) {
        this.type = type;
        customName = null;
        lines = new String[4];
        inventory = new Inventory(27);
    }

    public BlockState getState() {
        return type == Material.CHEST ? new Chest(this) : type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
    }

    @Override
    public String toString() {
        return type + " " + customName + " " + Arrays.toString(lines) + " " + inventory;
    }
}
