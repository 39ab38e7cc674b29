/*
 * Watches one player's incoming packets: inject adds a pass-through Netty decoder to the
 * connection pipeline, and every decoded packet is checked by handlePacket. When a packet of the
 * matching class names the entity id of the fake player stored for this player in
 * ArenaManager.fakePlayers, with the matching action, the fake player plays animation 1, the
 * player is added to a static list so this fires once, and a task five ticks later broadcasts a
 * message and kicks the player. eject removes the handler by name.
 */
package app.fakeplayer;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.listener.ArenaManager;
import app.plugin.MainPlugin;
import app.plugin.PluginHelper;

public class PacketInterceptor {
    Channel channel;

    public Object readField(Object object, String name) {
        try {
            Field f = object.getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object value = f.get(object);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shared by every interceptor and touched from Netty threads, hence the synchronized wrapper;
     * a player in it is skipped by all later checks.
     */
    static List<Player> handledPlayers = Collections.synchronizedList(new ArrayList<Player>());

    public void handlePacket(Packet<?> packet) {
        if (packet.getClass().getSimpleName().equalsIgnoreCase( PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) )) {
            int entityId = (Integer) readField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
            // This membership test runs before the map lookup, so an already flagged player costs
            // only this check.
            if (!handledPlayers.contains(player)) {
                if (ArenaManager.fakePlayers.containsKey(player)) {
                    FakePlayer npc = ArenaManager.fakePlayers.get(player);
                    if (npc.getEntityId() == entityId) {
                        String packetAction = readField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) ).toString();
                        if (packetAction.equalsIgnoreCase( PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) )) {
                            npc.playAnimation(player, 1);
                            handledPlayers.add(player);

                            // handlePacket runs on the Netty thread; the Bukkit scheduler runs
                            // this task on the main server thread after 5 ticks, and the broadcast
                            // and kick happen there.
                            Bukkit.getScheduler().runTaskLater(MainPlugin.getInstance(), new Runnable() {
                                @Override
                                public void run() {
                                    PluginHelper.broadcastToPermitted(player.getName(),PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
                                    PluginHelper.kickPlayer(player.getName(),PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));

                                }
                            }, 5);
                        }
                    }
                }
            }
        }
    }
    public void writeField(Object object, String name, Object value) {
        try {
            Field f = object.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(object, value);
        } catch (Exception e) {
        }
    }

    /**
     * Set once in the constructor and read by handlePacket and inject.
     */
    Player player;

    public PacketInterceptor(Player player) {
        this.player = player;
    }

    /**
     * Must run before eject, which reads channel; the handler goes right after the named existing
     * handler, so it receives objects already decoded into Packet instances.
     */
    public void inject() {
        channel = ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
        channel.pipeline().addAfter( PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))),  new MessageToMessageDecoder<Packet<?>>() {
            @Override
            protected void decode(ChannelHandlerContext ctx, Packet<?> msg, List<Object> out) throws Exception {
                // The packet is passed on before inspection, so the server still receives every
                // packet whatever handlePacket does with it.
                out.add(msg);
                handlePacket(msg);
            }
        });
    }

    /**
     * The lookup by name makes a second eject, or one after the handler is already gone, a no-op.
     */
    public void eject() {
        if (channel.pipeline().get( PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) ) != null)
            channel.pipeline().remove( PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
    }

}
