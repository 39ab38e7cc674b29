// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an entity of the world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    /** A new copy of where the entity is. */
    Location getLocation();

    boolean teleport(Location location);

    boolean isOnGround();
}
