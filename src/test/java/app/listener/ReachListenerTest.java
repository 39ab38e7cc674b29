package app.listener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class ReachListenerTest extends PluginTest {
    @Test
    public void hitFromBeyondReachIsCancelledAndKicks() {
        CraftPlayer target = join("Target", 0, 64, 0, false);
        CraftPlayer attacker = join("Attacker", 4, 64, 3, false);
        assertTrue(attacker.attack(target).isCancelled());
        assertCaught(attacker);
    }

    @Test
    public void nearHitAndCreativeAttackerPass() {
        CraftPlayer target = join("Near", 20, 64, 0, false);
        assertFalse(join("Close", 24.5, 64, 0, false).attack(target).isCancelled());
        CraftPlayer builder = join("Builder", 30, 64, 0, false);
        builder.gameMode = GameMode.CREATIVE;
        assertFalse(builder.attack(target).isCancelled());
    }
}
