// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a player joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
