/*
 * Simulates a player entity that exists only on chosen clients. Each method builds a server
 * packet, fills its private fields by reflection through the inherited writeField and readField,
 * and sends it to one viewer with sendPacket. show sends a player-info add entry for the random
 * profile, then the named-entity spawn at the stored location, then a look update; hide sends the
 * info removal and then a destroy. The entity id and profile are fixed at construction and used by
 * every packet, while the stored location changes only through teleport.
 */
package app.fakeplayer;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.DataWatcher;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntity;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityStatus;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.WorldSettings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class FakePlayer extends PacketHelper {
    /**
     * Fresh random UUID with the given name; the same profile goes into the spawn packet and both
     * tab-list packets, so the client can match the spawned entity to its info entry.
     */
    private GameProfile profile;
    /**
     * Id the client uses to address this entity in every packet this class sends; it never changes
     * after construction.
     */
    private int entityId;
    public int getEntityId() {
        return entityId;
    }
    /**
     * Private copy of the position that show spawns at; teleport replaces it, so a later show
     * spawns where the entity was last moved.
     */
    private Location location;
    /**
     * The tab-list entry is removed before the entity is destroyed on that viewer's client; the
     * object tracks no viewers, so calling this for someone never shown still sends both packets.
     */
    public void hide(Player player) {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(entityId);
        removeTabEntry(player);
        sendPacket(packet, player);
    }

    public FakePlayer(String name, Location loc) {
        // Math.random() is in [0, 1), so the ceil of it times 1000 is 1 to 1000 except at an exact
        // 0, giving ids from 2000 to 3000; for example 0.4567 gives ceil(456.7) = 457 and id 2457.
        this.entityId = (int) Math.ceil((Math.random() * 1000)) + 2000;
        this.profile = new GameProfile(UUID.randomUUID(), name);
        // Cloned so that later changes to the caller's Location do not move this entity.
        this.location = loc.clone();
    }

    public void show(Player player) {
        PacketPlayOutNamedEntitySpawn packet = new PacketPlayOutNamedEntitySpawn();
        String nRotHead = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nPitch = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nYaw = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nZ = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nY = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nX = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nUuid = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(packet, PacketHelper.xorDecodeE(nUuid), this.profile.getId());
        // Coordinates go as 1/32-block fixed point and angles as 1/256-turn bytes, the encodings
        // the 1.8 spawn packet uses.
        writeField(packet, PacketHelper.xorDecodeE(nX), toFixedPoint(this.location.getX()));
        writeField(packet, PacketHelper.xorDecodeE(nY), toFixedPoint(this.location.getY()));
        writeField(packet, PacketHelper.xorDecodeE(nZ), toFixedPoint(this.location.getZ()));
        writeField(packet, PacketHelper.xorDecodeE(nYaw), toPackedAngle(this.location.getYaw()));
        writeField(packet, PacketHelper.xorDecodeE(nPitch), toPackedAngle(this.location.getPitch()));
        // The field named through nRotHead gets a literal 0, not a value taken from the location.
        writeField(packet, PacketHelper.xorDecodeE(nRotHead), 0);
        // The DataWatcher has no entity behind it; index 6 carries 20.0F, the health slot in 1.8
        // living-entity metadata, and index 10 gets the byte 127, whose seven low bits are all
        // set.
        DataWatcher w = new DataWatcher(null);
        w.a(6, 20.0F);
        // The info entry must reach the client before the spawn packet, because a 1.8 client looks
        // up the spawned UUID in its player list to render the player; it is sent while the spawn
        // packet is still being filled.
        addTabEntry(player);
        String dw_meta = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB("")));
        w.a(10, (byte) 127);
        writeField(packet, PacketHelper.xorDecodeE(dw_meta), w);
        sendPacket(packet, player);
        // Follow-up look so the head yaw and body look match the stored location after the spawn.
        sendLook(player, location.getYaw(), location.getPitch());
    }

    /**
     * Maps degrees to 256 steps per turn: 90 gives 90*256/360 = 64, and 270 gives 192, which the
     * byte cast wraps to -64, read back by the client as the same direction.
     */
    public byte toPackedAngle(float angle) {
        return (byte) (angle * 256.0F / 360.0F);
    }

    /**
     * Sends a body-look packet with the on-ground flag true and a separate head-rotation packet,
     * both from the same yaw, so head and body face one way.
     */
    public void sendLook(Player player, float yaw, float pitch) {
        PacketPlayOutEntity.PacketPlayOutEntityLook f = new PacketPlayOutEntity.PacketPlayOutEntityLook(entityId, toPackedAngle(yaw), toPackedAngle(pitch), true);
        PacketPlayOutEntityHeadRotation r = new PacketPlayOutEntityHeadRotation();
        String nHeadYaw = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(r, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(r, PacketHelper.xorDecodeE(nHeadYaw), toPackedAngle(yaw));
        sendPacket(f, player);
        sendPacket(r, player);
    }

    /**
     * Moves the entity for one viewer, then stores a copy of loc so a later show for any viewer
     * spawns there; viewers already shown get no update from this call.
     */
    public void teleport(Player player, Location loc) {
        PacketPlayOutEntityTeleport tele = new PacketPlayOutEntityTeleport();
        String nPitch = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nYaw = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nZ = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nY = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nX = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(tele, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(tele, PacketHelper.xorDecodeE(nX), toFixedPoint(loc.getX()));
        writeField(tele, PacketHelper.xorDecodeE(nY), toFixedPoint(loc.getY()));
        writeField(tele, PacketHelper.xorDecodeE(nZ), toFixedPoint(loc.getZ()));
        writeField(tele, PacketHelper.xorDecodeE(nYaw), toPackedAngle(loc.getYaw()));
        writeField(tele, PacketHelper.xorDecodeE(nPitch), toPackedAngle(loc.getPitch()));
        sendPacket(tele, player);
        sendLook(player, loc.getYaw(), loc.getPitch());
        location = loc.clone();
    }

    /**
     * Fixed point at 32 units per block, floored: 10.5 gives 336 and -0.1 gives floor(-3.2) = -4,
     * so negatives round down, not toward zero.
     */
    public int toFixedPoint(double d) {
        return MathHelper.floor(d * 32.0D);
    }

    /**
     * Static and independent of any instance: turns a name into its Bukkit UUID string and strips
     * every occurrence of the decoded substring.
     */
    public static String offlineUuid(String p) {
        return Bukkit.getOfflinePlayer(p).getUniqueId().toString().replace(PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), "");
    }

    /**
     * pid is narrowed to a byte, so only its low eight bits reach the client.
     */
    public void playAnimation(Player player, int pid) {
        PacketPlayOutAnimation packet = new PacketPlayOutAnimation();
        String nid = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(packet, PacketHelper.xorDecodeE(nid), ((byte) pid));
        sendPacket(packet, player);
    }

    /**
     * Same narrowing as playAnimation: st = 300 is sent as 44.
     */
    public void sendStatus(Player player, int st) {
        PacketPlayOutEntityStatus s = new PacketPlayOutEntityStatus();
        String nbyte = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(s, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(s, PacketHelper.xorDecodeE(nbyte), (byte) st);
        sendPacket(s, player);
    }

    /**
     * slot is written as given with no range check, and the server-side ItemStack is placed into
     * the packet as is.
     */
    public void sendEquipment(Player player, int slot, ItemStack item) {
        PacketPlayOutEntityEquipment pak = new PacketPlayOutEntityEquipment();
        String nitem = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        String nslot = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(pak, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), entityId);
        writeField(pak, PacketHelper.xorDecodeE(nslot), slot);
        writeField(pak, PacketHelper.xorDecodeE(nitem), item);
        sendPacket(pak, player);
    }

    /**
     * Builds a one-entry player-info packet: the entry has ping 1, game mode NOT_SET and the
     * profile name as display text, and is appended to the list read from the new packet before
     * the action is set to REMOVE_PLAYER.
     */
    public void removeTabEntry(Player player) {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        // Only the first component returned by CraftChatMessage.fromString is used as the display
        // name.
        PacketPlayOutPlayerInfo.PlayerInfoData data = packet.new PlayerInfoData(this.profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(this.profile.getName())[0]);
        List<PacketPlayOutPlayerInfo.PlayerInfoData> list = (List) readField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
        list.add(data);
        String nlist = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER);
        writeField(packet, PacketHelper.xorDecodeE(nlist), list);
        sendPacket(packet, player);
    }

    /**
     * Mirror of removeTabEntry with the ADD_PLAYER action; show calls it before sending the spawn
     * packet.
     */
    public void addTabEntry(Player player) {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        PacketPlayOutPlayerInfo.PlayerInfoData data = packet.new PlayerInfoData(this.profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(this.profile.getName())[0]);
        List<PacketPlayOutPlayerInfo.PlayerInfoData> list = (List) readField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))));
        list.add(data);
        String nlist = PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))));
        writeField(packet, PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))), PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER);
        writeField(packet, PacketHelper.xorDecodeE(nlist), list);
        sendPacket(packet, player);
    }
}
