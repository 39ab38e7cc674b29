// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a kind of item.
package net.minecraft.server.v1_8_R3;

public class Item {
}
