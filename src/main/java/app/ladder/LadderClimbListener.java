/*
 * Flags fast upward ladder movement: on each move inside a column of at least three ladder blocks,
 * a step longer than 0.2 blocks that also rises sends a non-flying player back to the from
 * location, broadcasts a message about them and kicks them.
 */
package app.ladder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import app.fakeplayer.PacketHelper;
import app.plugin.PluginHelper;

public class LadderClimbListener implements Listener {
        @EventHandler
        public void onMove(PlayerMoveEvent e) {
            Player player = e.getPlayer();
            if (player.getLocation().getBlock().getType() == Material.LADDER) {
                if (player.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.LADDER && player.getLocation().subtract(0, 2, 0).getBlock().getType() == Material.LADDER) {
                    Location from = e.getFrom();
                    Location to = e.getTo();
                    // The distance is three-dimensional, so sideways motion counts too: going from
                    // y 64.0 to 64.25 with no horizontal change gives 0.25 and trips the check,
                    // while a 0.15 rise does not.
                    double distance = from.distance(to);
                    double fromY = e.getFrom().getY();
                    double toY = e.getTo().getY();
                    if (distance > 0.2 && toY > fromY) {
                        if (!player.isFlying()) {
                            player.teleport(from);

                            PluginHelper.broadcastToPermitted(player.getName(),PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
                            PluginHelper.kickPlayer(player.getName(),PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));


                        }
                    }
                }
            }
        }
}
