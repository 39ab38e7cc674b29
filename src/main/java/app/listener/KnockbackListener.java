/*
 * Records a damaged player's height and compares it 8 ticks later; if it is exactly unchanged and
 * the blocks one and two above the feet are air, the player is reported to permitted users and
 * kicked. It runs at default priority and only skips events already cancelled at that point, so a
 * later cancellation by a HIGHEST-priority listener does not stop the delayed check.
 */
package app.listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import app.fakeplayer.PacketHelper;
import app.plugin.MainPlugin;
import app.plugin.PluginHelper;

public class KnockbackListener implements Listener {
	@EventHandler
	public void onKnock(EntityDamageByEntityEvent event) {
		if (!(event.getEntity() instanceof Player)) return;
		Player player = (Player) event.getEntity();
		double y = player.getLocation().getY();
		if (event.isCancelled()) return;
		Bukkit.getScheduler().runTaskLater(MainPlugin.getInstance(), new Runnable() {
			@Override
			public void run() {
				double currentY = player.getLocation().getY();
				// Flag when the player's height did not change after being hit although there was room above
				if (y == currentY) {
					// Example: hit at Y 64.0, still 64.0 eight ticks later, with air at 65 and 66,
					// and the player is flagged.
					if (player.getLocation().add(0, 2, 0).getBlock().getType() == Material.AIR && player.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
						PluginHelper.broadcastToPermitted(player.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
						PluginHelper.kickPlayer(player.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
					}
				}
			}
		}, 8);
	}
}
