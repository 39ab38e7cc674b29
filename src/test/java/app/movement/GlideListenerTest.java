/*
 * Expects a player who falls only 0.125 from y 70 over air, reported off the ground, to be sent
 * back to 70 and caught. The same fall with stone at y 68 keeps the new height.
 */
package app.movement;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class GlideListenerTest extends PluginTest {
    @Test
    public void slowFallOverAirSendsBackAndKicks() {
        CraftPlayer glider = join("Glider", 0, 70, 0, false);
        glider.move(at(0, 69.875, 0), false);
        assertEquals(70, glider.getLocation().getY(), 0);
        assertCaught(glider);
    }

    @Test
    public void slowFallOntoSolidGroundPasses() {
        at(10, 68, 0).getBlock().setType(Material.STONE);
        CraftPlayer faller = join("Faller", 10, 70, 0, false);
        faller.move(at(10, 69.875, 0), false);
        assertEquals(69.875, faller.getLocation().getY(), 0);
    }
}
