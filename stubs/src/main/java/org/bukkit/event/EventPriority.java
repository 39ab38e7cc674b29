// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: the order in which handlers get an event.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
