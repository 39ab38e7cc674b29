// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a packet that moves or turns an entity on the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntity implements Packet<Object> {
    protected int entityId;
    protected byte yaw;
    protected byte pitch;
    protected boolean onGround;

    public static class PacketPlayOutEntityLook extends PacketPlayOutEntity {
        public PacketPlayOutEntityLook(int entityId, byte yaw, byte pitch, boolean onGround) {
            this.entityId = entityId;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
        }
    }
}
