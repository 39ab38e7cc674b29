// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an event that a handler can cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
