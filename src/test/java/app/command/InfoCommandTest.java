/*
 * Dispatches an empty command line as the guest, so the label is the empty string, and expects
 * exactly one message back.
 */
package app.command;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.junit.Test;

import app.PluginTest;

public class InfoCommandTest extends PluginTest {
    @Test
    public void slashAloneRunsTheDeclaredCommand() {
        Bukkit.dispatchCommand(guest, "");
        assertEquals(1, guest.messages.size());
    }
}
