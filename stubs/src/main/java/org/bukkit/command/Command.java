// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a command, by its name.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
