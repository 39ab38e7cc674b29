/*
 * Flags a move that shifts more than 0.75 blocks along X or Z in one event, for players who may
 * not fly. The player is sent back to the starting point, permitted players are alerted, and the
 * player is kicked.
 */
package app.movement;

import static app.fakeplayer.PacketHelper.xorDecodeA;
import static app.fakeplayer.PacketHelper.xorDecodeB;
import static app.fakeplayer.PacketHelper.xorDecodeC;
import static app.fakeplayer.PacketHelper.xorDecodeD;
import static app.fakeplayer.PacketHelper.xorDecodeE;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import app.plugin.PluginHelper;

public class MoveListener implements Listener
{
    @EventHandler
    public void onMove(final PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        // Players allowed to fly skip every check below.
        if (player.getAllowFlight()) {
            return;
        }
        // Each axis is tested in both directions, so going from x=10 to 10.8 or to 9.2 trips it.
        // The axes are not combined, so 0.6 on X plus 0.6 on Z passes.
        if (event.getTo().getX() - event.getFrom().getX() > 0.75 || event.getTo().getZ() - event.getFrom().getZ() > 0.75 || event.getFrom().getX() - event.getTo().getX() > 0.75 || event.getFrom().getZ() - event.getTo().getZ() > 0.75) {
            player.teleport(event.getFrom());
            PluginHelper.broadcastToPermitted(player.getName(), xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
            PluginHelper.kickPlayer(player.getName(), xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
        }
    }
}
