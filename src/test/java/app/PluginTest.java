package app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.junit.BeforeClass;

/** Enables the plug-in from plugin.yml in the stand-in server, as its console does, with an operator and a non-operator online. */
public abstract class PluginTest {
    protected static CraftPlayer operator;
    protected static CraftPlayer guest;

    @BeforeClass
    public static void enable() throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
        operator = join("Admin", 100, 64, 100, true);
        guest = join("Guest", -100, 64, -100, false);
    }

    protected static CraftPlayer join(String name, double x, double y, double z, boolean op) {
        CraftPlayer player = new CraftPlayer(name, at(x, y, z), op);
        player.join();
        return player;
    }

    protected static Location at(double x, double y, double z) {
        return new Location(x, y, z, 0, 0);
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Bukkit.getScheduler().tick();
        }
    }

    /** The player was kicked, and the alert naming the player reached the operator and not the non-operator. */
    protected static void assertCaught(CraftPlayer player) {
        assertNull(Bukkit.getPlayer(player.getName()));
        assertTrue(operator.messages.stream().anyMatch(message -> message.contains(player.getName())));
        assertTrue(guest.messages.isEmpty());
    }
}
