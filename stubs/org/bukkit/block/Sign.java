// Bukkit API stand-in (README).
package org.bukkit.block;

public class Sign extends BlockState {

    Sign(Block block) {
        super(block);
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
