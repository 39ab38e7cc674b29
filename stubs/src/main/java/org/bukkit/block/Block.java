// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a block of the one world, which is all AIR until a block is set.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class Block {
    private static final Map<String, Material> world = new HashMap<>();
    private final int x;
    private final int y;
    private final int z;

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        Material type = world.get(x + " " + y + " " + z);
        return type == null ? Material.AIR : type;
    }

    public void setType(Material type) {
        world.put(x + " " + y + " " + z, type);
    }

    public Block getRelative(BlockFace face) {
        return new Block(x, face == BlockFace.UP ? y + 1 : y - 1, z);
    }

    public boolean isLiquid() {
        return getType() == Material.WATER;
    }
}
