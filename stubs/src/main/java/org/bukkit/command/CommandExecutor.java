// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: what a command runs.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
