// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a stack of one kind of item.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }
}
