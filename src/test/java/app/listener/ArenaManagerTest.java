/*
 * Joins a player and expects ArenaManager's interceptors to hold an entry keyed by that player,
 * then quits the player and expects the entry to be gone.
 */
package app.listener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import app.PluginTest;

public class ArenaManagerTest extends PluginTest {
    @Test
    public void quittingPlayerLeavesNoInterceptorBehind() {
        CraftPlayer player = join("Leaver", 0, 64, 0, false);
        assertTrue(ArenaManager.interceptors.containsKey(player));
        player.quit();
        assertFalse(ArenaManager.interceptors.containsKey(player));
    }
}
