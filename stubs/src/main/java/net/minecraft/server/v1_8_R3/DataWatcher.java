// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: an entity's metadata by index.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    public DataWatcher(Object entity) {
    }

    public void a(int index, Object value) {
        values.put(index, value);
    }
}
