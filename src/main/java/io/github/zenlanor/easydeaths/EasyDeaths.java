/*
 * Plugin entry point: on enable it registers the death listener, sends both the easydeaths command
 * and its tab completion to one executor, and prepares the config file.
 */
package io.github.zenlanor.easydeaths;

import io.github.zenlanor.easydeaths.commands.MyCommandExecuter;

import org.bukkit.plugin.java.JavaPlugin;

public final class EasyDeaths extends JavaPlugin {

    @Override
    public void onEnable() {
        this.getLogger().info("***EasyDeaths plugin by SampleAuthor***");
        getServer().getPluginManager().registerEvents(new MyEventListener(this), this);
        MyCommandExecuter executer = new MyCommandExecuter(this);
        getCommand("easydeaths").setExecutor(executer);
        getCommand("easydeaths").setTabCompleter(executer);
        // Writes the bundled config only when none exists yet, so edited settings survive
        // restarts.
        this.saveDefaultConfig();
        getConfig().options().copyDefaults(true);
    }

    @Override
    public void onDisable() {
    }
}
