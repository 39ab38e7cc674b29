// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a player's connection, which sends packets down the player's channel.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public final NetworkManager networkManager = new NetworkManager();
    private final String name;

    public PlayerConnection(String name) {
        this.name = name;
    }

    public void sendPacket(Packet<?> packet) {
        networkManager.channel.writeOutbound(packet);
        System.out.println("[packet to " + name + "] " + networkManager.channel.readOutbound().getClass().getSimpleName());
    }
}
