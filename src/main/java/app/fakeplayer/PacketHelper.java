/*
 * Shared plumbing for the packet code: static decoders that turn stored strings into reflection
 * field and handler names, senders that write a packet to one player's connection or to every
 * online player, and reflective accessors for private packet fields. Callers chain the decoders,
 * so most names pass through all five key pairs in turn.
 */
package app.fakeplayer;

import java.lang.reflect.Field;
import java.util.Iterator;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketHelper {

    // Each decoder walks the string from its last character backwards, alternating two XOR keys.
    public static String xorDecodeE(String input) {
        int key =  ((3 ^ 5) << 3) ^ (2 ^ 5);
        int keyInitial =  (2 ^ 5) << 3;
        char[] returnVal = new char[input.length()];
        // With an odd length the first character also takes keyInitial, with an even length it
        // takes key; XOR with the same key at each position is self-inverse, so applying one
        // decoder twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            returnVal[i] = (char)(input.charAt(i) ^ keyInitial);
            // The inner decrement consumes the second character of each pair, and the loop's own
            // i-- then moves to the next pair.
            if (--i < 0) break;
            returnVal[i] = (char)(input.charAt(i) ^ key);
        }
        return new String(returnVal);
    }

    public static String xorDecodeA(String input) {
        int key =  (3 << 3) ^ 2;
        int keyInitial =  ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        char[] returnVal = new char[input.length()];
        for (int i = input.length() - 1; i >= 0; i--) {
            returnVal[i] = (char)(input.charAt(i) ^ keyInitial);
            if (--i < 0) break;
            returnVal[i] = (char)(input.charAt(i) ^ key);
        }
        return new String(returnVal);
    }

    public static String xorDecodeB(String input) {
        int key =  (1<<3);
        int keyInitial =  (3);
        char[] returnVal = new char[input.length()];
        for (int i = input.length() - 1; i >= 0; i--) {
            returnVal[i] = (char)(input.charAt(i) ^ keyInitial);
            if (--i < 0) break;
            returnVal[i] = (char)(input.charAt(i) ^ key);
        }
        return new String(returnVal);
    }

    public static String xorDecodeC(String input) {
        int key = ((4<<3) ^ (2 ^ 5));
        int keyInitial = (((2 ^ 5) << 4) ^ (2 << 2 ^ 1));
        char[] returnVal = new char[input.length()];
        for (int i = input.length() - 1; i >= 0; i--) {
            returnVal[i] = (char)(input.charAt(i) ^ keyInitial);
            if (--i < 0) break;
            returnVal[i] = (char)(input.charAt(i) ^ key);
        }
        return new String(returnVal);
    }

    public static String xorDecodeD(String input) {
        int key = ((2 ^ 5) << 4) ^ (3 << 2 ^ 1);
        int keyInitial = ((2 ^ 5) << 4) ^ (2 << 2 ^ 1);
        char[] returnVal = new char[input.length()];
        for (int i = input.length() - 1; i >= 0; i--) {
            returnVal[i] = (char)(input.charAt(i) ^ keyInitial);
            if (--i < 0) break;
            returnVal[i] = (char)(input.charAt(i) ^ key);
        }
        return new String(returnVal);
    }

    /**
     * The cast requires a CraftBukkit player; the packet is handed straight to that player's
     * connection.
     */
    public void sendPacket(Packet<?> packet, org.bukkit.entity.Player player) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
    /**
     * Sends the same packet object to each player online at the time of the call.
     */
    public void broadcastPacket(Packet<?> packet) {
        Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        while (iterator.hasNext()) {
            Player player = iterator.next();
            sendPacket(packet, player);
        }
    }

    /**
     * The lookup uses the object's runtime class only, so inherited fields are not found; any
     * lookup or type error is caught and the object is left unchanged.
     */
    public void writeField(Object object, String name, Object value) {
        try {
            Field f = object.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(object, value);
        } catch (Exception e) {
        }
    }

    /**
     * Same lookup as writeField; returns null on any failure, so a caller cannot tell a missing
     * field from a field that holds null.
     */
    public Object readField(Object object, String name) {
        try {
            Field f = object.getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object value = f.get(object);
            return value;
        } catch (Exception e) {
            return null;
        }
    }
}
