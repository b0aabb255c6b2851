// Stand-in for the Bukkit server, see README: loads the plug-in that plugin.yml names and plays one
// player from console lines read on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final File root;
    /**
     * There is a single player in a single world here; a Bukkit server holds any number of each.
     */
    public final Player player = new Player(new World());
    private JavaPlugin plugin;
    private boolean keepInventory;

    /** The plug-in's data folder is plugins/NAME under root. */
    public Server(File root) {
        this.root = root;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads plugin.yml, grants the permissions open to all, creates and enables the plug-in. */
    @SuppressWarnings("unchecked")
    public void start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        ((Map<String, Map<String, Object>>) description.get("permissions")).forEach((node, permission) -> {
            // Only a default of true grants the node here, while Bukkit also supports op and not
            // op defaults.
            if (Boolean.TRUE.equals(permission.get("default"))) {
                player.permissions.add(node);
            }
        });
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", -1);
        String[] rest = Arrays.copyOfRange(words, 1, words.length);
        World world = player.getWorld();
        Location at = !line.matches("(look|die|break) .*") ? null : new Location(world, Double.parseDouble(words[1]),
                Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        switch (words[0]) {
            case "give":
                player.getInventory().getContents()[Integer.parseInt(words[1])] =
                        new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
                break;
            case "perm":
                player.permissions.add(words[1]);
                break;
            case "look":
                System.out.println(at.getBlock());
                break;
            case "keepInventory":
                keepInventory = Boolean.parseBoolean(words[1]);
                break;
            case "die":
                player.location = at;
                List<ItemStack> drops = keepInventory ? new ArrayList<>() : player.getInventory().items();
                pluginManager.callEvent(new PlayerDeathEvent(player, drops, keepInventory));
                drops.forEach(item -> world.dropItemNaturally(at, item));
                if (!keepInventory) {
                    Arrays.fill(player.getInventory().getContents(), null);
                }
                break;
            case "break":
                Block block = at.getBlock();
                BlockBreakEvent event = new BlockBreakEvent(block);
                pluginManager.callEvent(event);
                if (event.isDropItems()) {
                    block.inventory.items().forEach(item -> world.dropItemNaturally(at, item));
                    world.dropItemNaturally(at, new ItemStack(block.getType(), 1));
                }
                block.setType(Material.AIR);
                break;
            case "tab":
                PluginCommand easydeaths = commands.get("easydeaths");
                System.out.println(easydeaths.completer.onTabComplete(player, easydeaths, "easydeaths", rest));
                break;
            default:
                PluginCommand command = words[0].startsWith("/") ? commands.get(words[0].substring(1)) : null;
                if (command != null) {
                    // The result of onCommand is ignored; Bukkit shows the command's usage when it
                    // returns false.
                    command.executor.onCommand(player, command, words[0].substring(1), rest);
                } else {
                    System.out.println("Unknown command: " + line);
                }
        }
    }
}
