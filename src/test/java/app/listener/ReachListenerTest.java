/*
 * Checks hits by distance and kind. A hit from far off is expected to be cancelled and the
 * attacker caught. A near hit passes, and so does a hit by a creative attacker ten blocks away.
 * Damage to an entity that is not a player must not end in a ClassCastException.
 */
package app.listener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

import app.PluginTest;

public class ReachListenerTest extends PluginTest {
    @Test
    public void hitFromBeyondReachIsCancelledAndKicks() {
        CraftPlayer target = join("Target", 0, 64, 0, false);
        // Stands 5 blocks from the target: the offset is 4 by 3, and the square root of 16 + 9 is
        // 5.
        CraftPlayer attacker = join("Attacker", 4, 64, 3, false);
        assertTrue(attacker.attack(target).isCancelled());
        assertCaught(attacker);
    }

    @Test
    public void nearHitCreativeAttackerAndHitOnANonLivingEntityPass() {
        CraftPlayer target = join("Near", 20, 64, 0, false);
        // At x 24.5 the attacker is 4.5 blocks from the target at x 20, which is expected to pass.
        assertFalse(join("Close", 24.5, 64, 0, false).attack(target).isCancelled());
        CraftPlayer builder = join("Builder", 30, 64, 0, false);
        builder.gameMode = GameMode.CREATIVE;
        assertFalse(builder.attack(target).isCancelled());
        Entity frame = new Entity() {
            public Location getLocation() { return at(40, 65, 1); }
            public boolean teleport(Location location) { return false; }
            public boolean isOnGround() { return true; }
        };
        // Captures standard output while the event runs so the assertion below can search it for a
        // ClassCastException. The finally block puts the console back even if the call throws.
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        try {
            Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(join("Framer", 40, 64, 0, false), frame));
        } finally {
            System.setOut(console);
        }
        assertFalse(log.toString().contains("ClassCastException"));
    }
}
