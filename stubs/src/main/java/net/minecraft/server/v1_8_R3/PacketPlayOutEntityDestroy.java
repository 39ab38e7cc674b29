// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a packet that removes entities from the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityDestroy implements Packet<Object> {
    private final int[] entityIds;

    public PacketPlayOutEntityDestroy(int... entityIds) {
        this.entityIds = entityIds;
    }
}
