// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
