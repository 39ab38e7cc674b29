// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an entity with eyes.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    double getEyeHeight();
}
