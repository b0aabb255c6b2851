// Bukkit API stand-in (README).
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {

    Chest(Block block) {
        super(block);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public Inventory getBlockInventory() {
        return block.inventory;
    }
}
