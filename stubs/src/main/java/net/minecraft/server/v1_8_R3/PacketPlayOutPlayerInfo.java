// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: a packet that adds players to the client's tab list or removes them.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class PacketPlayOutPlayerInfo implements Packet<Object> {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }

    public class PlayerInfoData {
        private final GameProfile profile;
        private final int ping;
        private final WorldSettings.EnumGamemode gamemode;
        private final IChatBaseComponent displayName;

        public PlayerInfoData(GameProfile profile, int ping, WorldSettings.EnumGamemode gamemode, IChatBaseComponent displayName) {
            this.profile = profile;
            this.ping = ping;
            this.gamemode = gamemode;
            this.displayName = displayName;
        }
    }
}
