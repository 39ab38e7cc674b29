/*
 * Builds a ladder in blocks y 64 to 66 and joins a player at its top. A 0.3 rise in one move,
 * reported on the ground, is expected to be sent back to 66 and the climber caught. A 0.15 rise,
 * or a 0.3 rise by a flying player reported off the ground, keeps the new height.
 */
package app.ladder;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class LadderClimbListenerTest extends PluginTest {
    private static CraftPlayer onLadder(String name, int x) {
        for (int y = 64; y <= 66; y++) {
            at(x, y, 0).getBlock().setType(Material.LADDER);
        }
        return join(name, x, 66, 0, false);
    }

    @Test
    public void fastClimbSendsBackAndKicks() {
        CraftPlayer climber = onLadder("Climber", 0);
        climber.move(at(0, 66.3, 0), true);
        assertEquals(66, climber.getLocation().getY(), 0);
        assertCaught(climber);
    }

    @Test
    public void slowClimbAndFlyingPass() {
        CraftPlayer slow = onLadder("Slow", 10);
        slow.move(at(10, 66.15, 0), true);
        assertEquals(66.15, slow.getLocation().getY(), 0);
        CraftPlayer flyer = onLadder("Flyer", 20);
        flyer.flying = true;
        flyer.move(at(20, 66.3, 0), false);
        assertEquals(66.3, flyer.getLocation().getY(), 0);
    }
}
