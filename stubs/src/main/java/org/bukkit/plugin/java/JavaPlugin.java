// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a plug-in's main class, created from the plugin.yml in its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Reads plugin.yml from the jar (or folder), creates the class named by main and gives it its commands. */
    public static JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        @SuppressWarnings("unchecked")
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String command : declared.keySet()) {
                plugin.commands.put(command.toLowerCase(), new PluginCommand(command));
            }
        }
        return plugin;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onEnable() {
    }

    /** This plug-in's command declared under that name, in any case, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
