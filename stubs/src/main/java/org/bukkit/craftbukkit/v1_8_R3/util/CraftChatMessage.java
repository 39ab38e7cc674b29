// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: turns text into chat components.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public final class CraftChatMessage {
    private CraftChatMessage() {
    }

    /** One component a line of the text. */
    public static IChatBaseComponent[] fromString(String message) {
        String[] lines = message.split("\n", -1);
        IChatBaseComponent[] components = new IChatBaseComponent[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            components[i] = () -> line;
        }
        return components;
    }
}
