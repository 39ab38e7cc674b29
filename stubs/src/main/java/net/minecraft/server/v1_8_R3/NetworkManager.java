// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: the handler at the end of a player's Netty channel, where the client's packets arrive.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends ChannelInboundHandlerAdapter {
    public final EmbeddedChannel channel = new EmbeddedChannel(this);
}
