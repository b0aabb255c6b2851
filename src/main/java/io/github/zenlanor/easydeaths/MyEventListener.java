package io.github.zenlanor.easydeaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public final class MyEventListener implements Listener {

    private final Plugin plugin;

    public MyEventListener(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler //This creates a method that will trigger on PlayerDeathEvent
    public void onPlayerDeath(PlayerDeathEvent event) {

        Player player = event.getEntity(); // This retrieves the player who died as an object for us to use

        if(plugin.getConfig().getBoolean("sendLocation")) {
        int xLoc = player.getLocation().getBlockX(); //this retrieves the X coordinate
        int yLoc = player.getLocation().getBlockY(); //this retrieves the Y coordinate
        int zLoc = player.getLocation().getBlockZ(); //this retrieves the Z coordinate

            MessageHelper.sendMessage(new String[]{ChatColor.GRAY + "It appears you have been killed, your items are located at:",
                ChatColor.GOLD + "X: " + ChatColor.WHITE + xLoc,
                ChatColor.GOLD + "Y: " + ChatColor.WHITE + yLoc,
                ChatColor.GOLD + "Z: " + ChatColor.WHITE + zLoc,
                ChatColor.GRAY + "Get your items within 5 minutes, before they despawn!",
                ChatColor.GRAY + "To check how long you have left until your items are gone, use: /easydeaths time"},
                player);
        }

        // Drops are cleared only after the chest is filled, because the chest takes its items from
        // the inventory, which is still full then.
        if(plugin.getConfig().getBoolean("chestGeneration") && !event.getKeepInventory()) {
            //Create a new chest in their location and fill to store items
            CreateAndFillChest(player);
            //Clear the drops so items cannot be duplicated
            event.getDrops().clear();

            //Create Sign that states X has died on <date>
            CreateSign(player);

            MessageHelper.sendMessage("A chest with your items has been placed at the location of your death.",
                    player);

        }

        //Store player data in config file
        String id = player.getUniqueId().toString();
        // Stored in whole seconds; TimeCommand reads this key with the same unit.
        long timestamp = System.currentTimeMillis() / 1000;
        // One key per player UUID, so a later death overwrites the earlier time.
        plugin.getConfig().set("player."+id+".time", timestamp);
        plugin.saveConfig();
    }

    @EventHandler //respond to a block being broken
    public void onChestDestroy(BlockBreakEvent event) {

        //get the block that was broken and ensure that it is a block state which will let me get the tile entity data
        BlockState state = event.getBlock().getState();

        //if the block is a chest
        if(state instanceof Chest) {
            //cast the block to a chest so I can work with the custom name data.
            Chest chest = (Chest) state;

            //if the custom name of the chest is a death chest
            if("Deathchest".equals(chest.getCustomName())) {
                //set drop items to false so no items can be dropped on break of custom chest
                event.setDropItems(false);
            }
        }
    }

    /**
     * The chest replaces whatever block is at the death position, and it is named before filling
     * so onChestDestroy can recognise it.
     */
    private void CreateAndFillChest(Player player) {
        // Get the block where the chest should be
        Block chestBlock = player.getLocation().getBlock();

        //Set chest type and name
        chestBlock.setType(Material.CHEST);
        Chest deathChest = (Chest) chestBlock.getState();
        deathChest.setCustomName("Deathchest");
        // The name only reaches the world block after update().
        deathChest.update();

        //Get the items in the player's inventory
        ItemStack[] playerInv = player.getInventory().getContents();
        //Get the inventory of the block
        Inventory deathChestInv = deathChest.getBlockInventory();

        //Add items to the new chest
        for (int i = 0; i <= 8; i++) { //For every item in the player's hotbar.
            // Empty slots can be null in the contents array.
            if (playerInv[i] != null) {
                deathChestInv.addItem(playerInv[i]);
            }
        }
        for (int i = 36; i <= 40; i++) { //for every item in the player's armour and offhand slots
            if (playerInv[i] != null) {
                deathChestInv.addItem(playerInv[i]);
            }
        }
        // Main inventory slots 9-35 are added last; whatever no longer fits is dropped at the
        // death spot.
        for (int i = 9; i <= 35; i++) { //for every item in the player's main inventory
            if (playerInv[i] != null) {
                // addItem returns the items that did not fit, keyed by their index in the argument
                // list; with a single item that key is always 0.
                HashMap<Integer, ItemStack> remainingItems = deathChestInv.addItem(playerInv[i]);
                if(!remainingItems.isEmpty()) {
                    player.getWorld().dropItemNaturally(player.getLocation(), remainingItems.get(0));
                }
            }
        }

    }

    /**
     * Placed at z - 1 from the death block; whatever block is there is replaced.
     */
    private void CreateSign(Player player) {
        //create a new location one block north (z - 1) of the player's death location
        Location loc = new Location(player.getWorld(), player.getLocation().getBlockX(), player.getLocation().getBlockY(), player.getLocation().getBlockZ() - 1);

        //Get the block where the sign should be using the altered location
        Block signBlock = loc.getBlock();

        //Set sign type and text
        signBlock.setType(Material.WALL_SIGN);
        Sign sign = (Sign) signBlock.getState();
        sign.setLine(0,player.getDisplayName());
        sign.setLine(1, "has died on");
        // Date and time go on separate lines, for example "25/12/2020" and "14:05", each short
        // enough for one sign line.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        Date now = new Date();
        sign.setLine(2, dateFormat.format(now));
        sign.setLine(3, timeFormat.format(now));
        sign.update();

    }
}
