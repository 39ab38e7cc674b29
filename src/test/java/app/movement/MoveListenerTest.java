/*
 * Expects a 0.8-block step along x in one move, reported on the ground, to be undone and the
 * runner caught. The same step by a player allowed to fly keeps x at 10.8.
 */
package app.movement;

import static org.junit.Assert.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class MoveListenerTest extends PluginTest {
    @Test
    public void longStepSendsBackAndKicks() {
        CraftPlayer runner = join("Runner", 0, 64, 0, false);
        runner.move(at(0.8, 64, 0), true);
        assertEquals(0, runner.getLocation().getX(), 0);
        assertCaught(runner);
    }

    @Test
    public void allowedFlightPasses() {
        CraftPlayer flyer = join("Flyer", 10, 64, 0, false);
        flyer.allowFlight = true;
        flyer.move(at(10.8, 64, 0), false);
        assertEquals(10.8, flyer.getLocation().getX(), 0);
    }
}
