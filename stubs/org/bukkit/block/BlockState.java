// Bukkit API stand-in (README).
package org.bukkit.block;

/** A copy of a block; update() writes its name and lines back. */
public class BlockState {

    protected final Block block;
    protected String customName;
    protected final String[] lines;

    BlockState(Block block) {
        this.block = block;
        this.customName = block.customName;
        this.lines = block.lines.clone();
    }

    /**
     * Always true here; Bukkit returns false when the block's type has changed.
     */
    public boolean update() {
        block.customName = customName;
        block.lines = lines.clone();
        return true;
    }
}
