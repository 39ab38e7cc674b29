// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a piece of chat text.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
    String getText();
}
