// Bukkit API stand-in (README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Inventory {

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return contents;
    }

    /** Each item goes in the first empty slot; those that find none are returned by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Unlike Bukkit, this never tops up a matching partial stack.
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                contents[slot] = items[i];
            }
        }
        return left;
    }

    /** The items in the slots that are not empty. */
    public List<ItemStack> items() {
        List<ItemStack> items = new ArrayList<>(Arrays.asList(contents));
        items.removeIf(item -> item == null);
        return items;
    }

    @Override
    public String toString() {
        return items().toString();
    }
}
