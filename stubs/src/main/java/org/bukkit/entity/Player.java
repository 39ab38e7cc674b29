// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a player, whom the server makes a CraftPlayer.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender, OfflinePlayer {
    String getName();

    void kickPlayer(String message);

    /** True for an operator: no permission is declared, so each defaults to operators. */
    boolean hasPermission(String name);

    boolean getAllowFlight();

    boolean isFlying();

    GameMode getGameMode();
}
