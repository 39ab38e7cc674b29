// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: who runs commands and gets messages.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
