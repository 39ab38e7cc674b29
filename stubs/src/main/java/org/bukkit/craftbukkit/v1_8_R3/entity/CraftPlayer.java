// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an online player and what the player's client does.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CraftPlayer implements Player {
    private final String name;
    private final boolean op;
    private final EntityPlayer handle;
    private Location location;
    private boolean onGround = true;
    private boolean teleported;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean allowFlight;
    public boolean flying;
    /** The messages that the player's client got. */
    public final List<String> messages = new ArrayList<>();

    public CraftPlayer(String name, Location location, boolean op) {
        this.name = name;
        this.location = location.clone();
        this.op = op;
        this.handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void join() {
        Bukkit.players.put(name.toLowerCase(), this);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(this));
        System.out.println(name + " joined the game");
    }

    /** The client reports a move: the player gets there unless the event was cancelled or a handler teleported the player. */
    public PlayerMoveEvent move(Location to, boolean onGround) {
        this.onGround = onGround;
        teleported = false;
        PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to.clone());
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled() && !teleported) {
            location = to.clone();
        }
        return event;
    }

    public EntityDamageByEntityEvent attack(Player target) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, target);
        Bukkit.getPluginManager().callEvent(event);
        System.out.println(name + (event.isCancelled() ? "'s hit on " : " hit ") + target.getName() + (event.isCancelled() ? " was cancelled" : ""));
        return event;
    }

    public void quit() {
        if (Bukkit.players.remove(name.toLowerCase(), this)) {
            Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
            System.out.println(name + " left the game");
        }
    }

    /**
     * Prints and quits at once while the player is still online, with no PlayerKickEvent, unlike
     * CraftBukkit, which fires that cancellable event before disconnecting the player.
     */
    @Override
    public void kickPlayer(String message) {
        if (Bukkit.getPlayer(name) == this) {
            System.out.println(name + " was kicked: " + message);
            quit();
        }
    }

    /**
     * Always moves the player and returns true, unlike CraftBukkit, which fires a cancellable
     * PlayerTeleportEvent and returns false when that event is cancelled.
     */
    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        teleported = true;
        System.out.println(name + " teleported to " + location);
        return true;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * Ignores the permission name and returns the operator flag, unlike CraftBukkit, which checks
     * the player's attachments and each permission's default.
     */
    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return Bukkit.getOfflinePlayer(name).getUniqueId();
    }

    @Override
    public double getEyeHeight() {
        return 1.62;
    }

    @Override
    public boolean isOnGround() {
        return onGround;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }
}
