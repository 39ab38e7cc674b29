// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an event that the plug-in manager passes to the handlers.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
