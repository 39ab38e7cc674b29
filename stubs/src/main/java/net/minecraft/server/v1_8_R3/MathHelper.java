// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: number helpers.
package net.minecraft.server.v1_8_R3;

public final class MathHelper {
    private MathHelper() {
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
