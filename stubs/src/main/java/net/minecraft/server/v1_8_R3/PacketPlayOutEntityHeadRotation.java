// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a packet to the client, whose fields the plug-in sets by reflection.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityHeadRotation implements Packet<Object> {
}
