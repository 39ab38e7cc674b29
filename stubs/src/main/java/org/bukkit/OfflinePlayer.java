// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a player known by name.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
}
