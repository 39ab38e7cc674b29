// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: the block types that the console sets.
package org.bukkit;

public enum Material {
    AIR, STONE, LADDER, WATER;

    public boolean isSolid() {
        return this == STONE;
    }
}
