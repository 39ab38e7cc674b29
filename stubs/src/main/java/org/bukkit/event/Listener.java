// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
