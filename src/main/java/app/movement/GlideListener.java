/*
 * Watches each move for a step that lowers the player by exactly 0.125 blocks while the block one
 * below the destination is air. Such a move is undone by teleporting the player back to the
 * starting point, players with the alert permission are told, and the mover is kicked.
 */
package app.movement;

import static app.fakeplayer.PacketHelper.xorDecodeA;
import static app.fakeplayer.PacketHelper.xorDecodeB;
import static app.fakeplayer.PacketHelper.xorDecodeC;
import static app.fakeplayer.PacketHelper.xorDecodeD;
import static app.fakeplayer.PacketHelper.xorDecodeE;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import app.plugin.PluginHelper;

public class GlideListener implements Listener
{
    @EventHandler
    public void onGlide(final PlayerMoveEvent event) {
        // Only an exact drop of 0.125 goes on; a fall of 0.2 or any rise returns here.
        if (event.getTo().getY() - event.getFrom().getY() != -0.125) {
            return;
        }
        if (event.getTo().clone().subtract(0.0, 1.0, 0.0).getBlock().getType().equals(Material.AIR)) {
            event.getPlayer().teleport(event.getFrom());
            PluginHelper.broadcastToPermitted(event.getPlayer().getName(), xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
            PluginHelper.kickPlayer(event.getPlayer().getName(), xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
        }
    }
}
