/*
 * Cancels a player's hit on a living entity, reports the attacker to permitted users and kicks
 * them when the eye-to-eye distance is over 4.7 blocks. It runs at HIGHEST priority and ignores
 * hits already cancelled and creative attackers.
 */
package app.listener;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import app.fakeplayer.PacketHelper;
import app.plugin.PluginHelper;

public class ReachListener implements Listener {
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onReach(EntityDamageByEntityEvent event) {
		if (!(event.getDamager() instanceof Player)) return;
		Player damager = (Player) event.getDamager();
		if (damager.getGameMode().equals(GameMode.CREATIVE)) return;
		if (!(event.getEntity() instanceof LivingEntity)) return;
		LivingEntity hitBox = (LivingEntity) event.getEntity();
		// Eye-to-eye distance between the hit entity and the attacker
		if (distance(hitBox.getLocation().add(0, hitBox.getEyeHeight(), 0), damager.getLocation().add(0, damager.getEyeHeight(), 0)) > 4.7) {
			// Example: eyes 3 apart on X and 4 on Z give 5.0, over 4.7, so the hit is cancelled; 3
			// and 3 give about 4.24 and pass.
			event.setCancelled(true);
			PluginHelper.broadcastToPermitted(damager.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
			PluginHelper.kickPlayer(damager.getName(), PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
		}
	}

	/**
	 * Straight-line distance as the square root of the summed squared X, Y and Z differences; the
	 * worlds of the two locations are not compared.
	 */
	public static double distance(Location target, Location damager) {
		double value = (target.getX() - damager.getX()) * (target.getX() - damager.getX()) + (target.getY() - damager.getY()) * (target.getY() - damager.getY()) + (target.getZ() - damager.getZ()) * (target.getZ() - damager.getZ());
		value = Math.abs(Math.sqrt(value));
		return value;

	}
}
