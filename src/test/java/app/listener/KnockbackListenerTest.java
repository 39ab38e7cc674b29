/*
 * Expects a hit player whose height has not changed to be kicked on the eighth scheduler tick
 * after the hit, and still be online after seven. A target that then moved up 0.4, or one with
 * stone at y 66 just above the head, stays online after eight ticks.
 */
package app.listener;

import static org.junit.Assert.assertNotNull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class KnockbackListenerTest extends PluginTest {
    @Test
    public void hitPlayerWhoseHeightStaysIsKickedEightTicksLater() {
        CraftPlayer target = join("Target", 0, 64, 0, false);
        join("Attacker", 1, 64, 0, false).attack(target);
        ticks(7);
        assertNotNull(Bukkit.getPlayer("Target"));
        ticks(1);
        assertCaught(target);
    }

    @Test
    public void hitPlayerWhoMovedUpOrStandsUnderALowCeilingStays() {
        CraftPlayer target = join("Lifted", 10, 64, 0, false);
        join("Hitter", 11, 64, 0, false).attack(target);
        target.move(at(10, 64.4, 0), false);
        at(20, 66, 0).getBlock().setType(Material.STONE);
        join("Pusher", 21, 64, 0, false).attack(join("Roofed", 20, 64, 0, false));
        ticks(8);
        assertNotNull(Bukkit.getPlayer("Lifted"));
        assertNotNull(Bukkit.getPlayer("Roofed"));
    }
}
