/*
 * Cancels a player's hit, reports the player to permitted users and kicks them when the player
 * reports not being on ground while the feet sit exactly on a whole-block height above a solid
 * block. It runs at HIGHEST priority and skips hits already cancelled, creative attackers, players
 * allowed to fly, and any with liquid just below the feet or in the block above the feet block.
 */
package app.listener;

import org.bukkit.GameMode;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import app.fakeplayer.PacketHelper;
import app.plugin.PluginHelper;

public class CriticalListener implements Listener {
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onCritical(EntityDamageByEntityEvent event) {
		if (!(event.getDamager() instanceof Player)) return;
		Player player = (Player) event.getDamager();
		if (player.getGameMode().equals(GameMode.CREATIVE)) return;
		if (player.getLocation().getBlock().getRelative(BlockFace.DOWN).isLiquid()) return;
		if (player.getLocation().getBlock().getRelative(BlockFace.UP).isLiquid()) return;
		// Claims to be airborne while standing exactly on a whole block height above solid ground
		if (!player.isOnGround() && !player.getAllowFlight() && (player.getLocation().getY() % 1) == 0 && player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().isSolid()) {
			// Example: isOnGround false, no flight allowed, Y 64.0 (64.0 % 1 == 0, whereas 64.42
			// fails) and a solid block below all hold, so the hit is cancelled.
			event.setCancelled(true);
			// Reported first, then kicked, both by name with a fixed PacketHelper text.
			PluginHelper.broadcastToPermitted(player.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
			PluginHelper.kickPlayer(player.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
		}
	}
}
