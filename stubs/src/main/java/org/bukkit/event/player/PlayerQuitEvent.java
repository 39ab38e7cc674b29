// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a player left.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
