// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: its start. Loads and enables the plug-in from the jar named by the
// first argument, then reads the server's and the players' actions from standard input, one a line (see the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Main {
    private Main() {
    }

    /**
     * Unlike CraftBukkit's Main, which parses server options and starts the game server, this one
     * enables the plug-in at the path in the first argument and then runs one scripted action for
     * each line of input.
     */
    public static void main(String[] args) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        manager.enablePlugin(manager.loadPlugin(new File(args[0])));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                act(line.trim().split("\\s+"));
            } catch (IndexOutOfBoundsException e) {
                System.out.println("cannot read '" + line.trim() + "': a value is missing");
            } catch (IllegalArgumentException e) {
                System.out.println("cannot read '" + line.trim() + "': " + e.getMessage());
            }
        }
    }

    private static void act(String[] words) {
        switch (words[0]) {
            case "":
                return;
            case "block":
                at(words, 1, 0, 0).getBlock().setType(Material.valueOf(words[4]));
                return;
            case "join":
                if (words.length > 6 || words.length == 6 && !words[5].equals("op")) {
                    throw new IllegalArgumentException("expected: join NAME X Y Z [op]");
                }
                new CraftPlayer(words[1], at(words, 2, 0, 0), words.length == 6).join();
                return;
            case "move":
                CraftPlayer mover = player(words[1]);
                boolean air = words[words.length - 1].equals("air");
                int count = air ? words.length - 1 : words.length;
                if (count != 5 && count != 7) {
                    throw new IllegalArgumentException("expected: move NAME X Y Z [YAW PITCH] [air]");
                }
                Location from = mover.getLocation();
                mover.move(at(words, 2, count == 7 ? Float.parseFloat(words[5]) : from.getYaw(), count == 7 ? Float.parseFloat(words[6]) : from.getPitch()), !air);
                return;
            case "attack":
                player(words[1]).attack(player(words[2]));
                return;
            case "mode":
                player(words[1]).gameMode = GameMode.valueOf(words[2].toUpperCase());
                return;
            case "fly":
                if (!words[2].matches("on|off")) {
                    throw new IllegalArgumentException("expected: fly NAME on|off");
                }
                CraftPlayer flyer = player(words[1]);
                flyer.allowFlight = flyer.flying = words[2].equals("on");
                return;
            case "cmd":
                Bukkit.dispatchCommand(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                return;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    Bukkit.getScheduler().tick();
                }
                return;
            case "quit":
                player(words[1]).quit();
                return;
            default:
                throw new IllegalArgumentException("unknown action " + words[0]);
        }
    }

    private static Location at(String[] words, int first, float yaw, float pitch) {
        return new Location(Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]), yaw, pitch);
    }

    private static CraftPlayer player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return (CraftPlayer) player;
    }
}
