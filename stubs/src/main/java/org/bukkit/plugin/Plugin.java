// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    void onEnable();
}
