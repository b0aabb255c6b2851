// Bukkit API stand-in (README).
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's event, this one carries no player and cannot be cancelled.
 */
public class BlockBreakEvent {

    private final Block block;
    private boolean dropItems = true;

    public BlockBreakEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isDropItems() {
        return dropItems;
    }

    public void setDropItems(boolean dropItems) {
        this.dropItems = dropItems;
    }
}
