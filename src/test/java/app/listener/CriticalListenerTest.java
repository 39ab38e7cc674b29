/*
 * Attacks after a move that reported being off the ground. With stone under the feet and no
 * exemption, the hit is expected to be cancelled and the attacker caught. Standing on the ground,
 * creative mode, allowed flight, a height halfway into a block, or water in the block above the
 * feet each leave the hit uncancelled.
 */
package app.listener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class CriticalListenerTest extends PluginTest {
    @Test
    public void airborneClaimOnSolidGroundIsCancelledAndKicks() {
        at(0, 63, 0).getBlock().setType(Material.STONE);
        CraftPlayer target = join("Target", 1, 64, 0, false);
        CraftPlayer attacker = join("Attacker", 0, 64, 0, false);
        // Reports the same spot with on-ground false, while the stone at y 63 lies right under the
        // feet.
        attacker.move(attacker.getLocation(), false);
        assertTrue(attacker.attack(target).isCancelled());
        assertCaught(attacker);
    }

    @Test
    public void groundCreativeFlightHalfHeightAndWaterAreExempt() {
        at(10, 63, 0).getBlock().setType(Material.STONE);
        CraftPlayer target = join("Target2", 11, 64, 0, false);
        CraftPlayer attacker = join("Jumper", 10, 64, 0, false);
        assertFalse(attacker.attack(target).isCancelled());
        attacker.move(attacker.getLocation(), false);
        attacker.gameMode = GameMode.CREATIVE;
        assertFalse(attacker.attack(target).isCancelled());
        attacker.gameMode = GameMode.SURVIVAL;
        attacker.allowFlight = true;
        assertFalse(attacker.attack(target).isCancelled());
        attacker.allowFlight = false;
        // At y 64.5 the feet are halfway into block 64, where an off-ground claim is expected to
        // pass.
        attacker.move(at(10, 64.5, 0), false);
        assertFalse(attacker.attack(target).isCancelled());
        attacker.move(at(10, 64, 0), false);
        at(10, 65, 0).getBlock().setType(Material.WATER);
        assertFalse(attacker.attack(target).isCancelled());
    }
}
