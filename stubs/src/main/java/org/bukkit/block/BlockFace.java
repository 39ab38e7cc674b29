// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: the faces that the plug-in asks for.
package org.bukkit.block;

public enum BlockFace {
    UP, DOWN
}
