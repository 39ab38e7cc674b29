// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: the online players, the plug-ins, the scheduler and the commands.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /** The online players, by lower-cased name. */
    public static final Map<String, Player> players = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final CommandSender console = message -> System.out.println("[console] " + message);

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Finds a player only by an exact name match, in any case, unlike Bukkit, which falls back to
     * the online player whose name starts with the given text.
     */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return () -> UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a command line as typed after the slash: the first word, lower-cased, is the label. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        String label = words[0].toLowerCase();
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(label);
            if (command != null) {
                return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command.");
        return false;
    }
}
