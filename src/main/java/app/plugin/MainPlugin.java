/*
 * Plugin entry point that, when enabled, publishes itself in a static field and then runs the
 * helper setup.
 */
package app.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class MainPlugin extends JavaPlugin
{
    private static MainPlugin instance;

    public static MainPlugin getInstance() {
        return instance;
    }

    public void onEnable() {
        // Must come first: the registration calls below read this through getInstance.
        instance = this;
        PluginHelper.sendConsoleBanner();
        PluginHelper.registerCommands();
        PluginHelper.registerListeners();
    }
}
