/*
 * Tracks each player's packet interceptor and, for attackers, a FakePlayer shown to that attacker.
 * Joining injects a PacketInterceptor and quitting ejects it. The first non-creative hit by a
 * player in a 200-tick window calls ensureFakePlayer, which spawns a randomly named, randomly
 * equipped FakePlayer behind and above the attacker and schedules its removal 50 ticks later.
 * While it exists, each move by its owner repositions it, and each further hit plays an animation
 * on it. All three collections are static and keyed by the Bukkit Player, and the scheduled tasks
 * run on the server thread that fires these events.
 */
package app.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import app.fakeplayer.FakePlayer;
import app.fakeplayer.PacketInterceptor;
import app.plugin.MainPlugin;

public class ArenaManager implements Listener {
	/**
	 * Interceptor per player, added on join and removed then ejected on quit.
	 */
	public static HashMap<Player, PacketInterceptor> interceptors = new HashMap<>();
	/**
	 * The attacker's current fake player; an entry lives from createFakePlayer until
	 * removeFakePlayer, and a null lookup is what lets a new one be created.
	 */
	public static HashMap<Player, FakePlayer> fakePlayers = new HashMap<Player, FakePlayer>();
	/**
	 * Attackers whose hit already triggered ensureFakePlayer in the last 200 ticks, so repeated
	 * hits schedule no extra tasks; being a list, contains and remove scan it linearly.
	 */
	public static ArrayList<Player> recentlyHit = new ArrayList<Player>();

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		PacketInterceptor packetInterceptor = new PacketInterceptor(player);
		// Stored before inject so that onQuit can find it.
		interceptors.put(player, packetInterceptor);
		packetInterceptor.inject();
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (interceptors.containsKey(player)) {
			// remove returns the stored interceptor, so one lookup both unregisters and ejects it.
			interceptors.remove(player).eject();
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		if (!(event.getDamager() instanceof Player)) return;
		Player damager = (Player) event.getDamager();

		// Creative attackers are ignored entirely and never get a fake player.
		if (damager.getGameMode().equals(GameMode.CREATIVE)) return;

		// Every hit, not only the first in the window, animates an existing fake player for its
		// viewer with animation id 0.
		if (fakePlayers.containsKey(damager)) {
			fakePlayers.get(damager).playAnimation(damager, 0);
		}

		// Only the first hit in a 200-tick window goes on: hits at ticks 0, 30 and 210 call
		// ensureFakePlayer at 0 and 210, while the one at 30 only animates the fake player created
		// at 0.
		if (!recentlyHit.contains(damager) ) {
			recentlyHit.add(damager);

			ensureFakePlayer(damager);

			Bukkit.getScheduler().runTaskLater(MainPlugin.getInstance(), new Runnable () {
				@Override
				public void run() {
					recentlyHit.remove(damager);
				}
			}, 200L);
		}
	}

	/**
	 * Creates a fake player only when none is registered, so a call during its lifetime adds
	 * neither a second one nor a second removal task.
	 */
	public static void ensureFakePlayer(final Player player) {
		if (fakePlayers.get(player) == null)
		{
			createFakePlayer(player);

			// The fake player is removed again after a short time
			Bukkit.getScheduler().runTaskLater(MainPlugin.getInstance(), new Runnable () {
				@Override
				public void run() {
					removeFakePlayer(player);
				}
			}, 50L);
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();

		// The direction with Y replaced by -3, normalised and negated, points back and up: facing
		// level along +X, (1,-3,0) becomes about (-0.95, 2.85, 0), just under a block behind and
		// nearly three above the feet.
		Location location = player.getLocation().add(player.getLocation().getDirection().setY(-3).normalize().multiply(-3));
		// Horizontal-only variant: Y is zeroed, giving a point exactly 3 blocks straight behind at
		// the same height.
		Location location1 = player.getLocation().add(player.getLocation().getDirection().setY(0).normalize().multiply(-3));

		// Offsets are computed on every move, but only players with a fake player go further.
		if (fakePlayers.get(player) == null) {
			return;
		}

		// Pitch is negative when looking up; from -30 upward the level point behind is used
		// instead of the raised one.
		if (player.getLocation().getPitch() <= -30) {
			fakePlayers.get(player).teleport(player, location1);
		} else {
			fakePlayers.get(player).teleport(player, location);
		}
	}

	public static void createFakePlayer(Player player) {
		// Same construction as in onMove with 12 instead of 3: facing level along +X, (1,-12,0)
		// becomes about (-1.0, 11.96, 0), so the fake player first appears about 12 blocks up; the
		// owner's next move pulls it to the 3-block offset.
		Location location = player.getLocation().add(player.getLocation().getDirection().setY(-12).normalize().multiply(-12));
		Location location1 = player.getLocation().add(player.getLocation().getDirection().setY(0).normalize().multiply(-12));

		// Both branches differ only in the spawn point.
		if (player.getLocation().getPitch() <= -30) {
			FakePlayer fakePlayer = new FakePlayer(randomPlayerName(), location1);
			fakePlayer.show(player);

			// Slots run from 4 (helmet) down to 0 (sword), each filled by its own independent
			// random pick.
			fakePlayer.sendEquipment(player, 4, randomHelmet());
			fakePlayer.sendEquipment(player, 3, randomChestplate());
			fakePlayer.sendEquipment(player, 2, randomLeggings());
			fakePlayer.sendEquipment(player, 1, randomBoots());
			fakePlayer.sendEquipment(player,0, randomSword());

			fakePlayer.removeTabEntry(player);
			// The map entry is written last, after show, equipment and tab removal.
			fakePlayers.put(player, fakePlayer);
		} else {
			FakePlayer fakePlayer = new FakePlayer(randomPlayerName(), location);
			fakePlayer.show(player);

			fakePlayer.sendEquipment(player, 4, randomHelmet());
			fakePlayer.sendEquipment(player, 3, randomChestplate());
			fakePlayer.sendEquipment(player, 2, randomLeggings());
			fakePlayer.sendEquipment(player, 1, randomBoots());
			fakePlayer.sendEquipment(player,0, randomSword());

			fakePlayer.removeTabEntry(player);
			fakePlayers.put(player, fakePlayer);
		}
	}

	public static void removeFakePlayer(Player player) {
		if (fakePlayers.containsKey(player)) {
			// Hidden from the same player it was shown to, before the entry is dropped.
			fakePlayers.get(player).hide(player);
			fakePlayers.remove(player);
		}
	}

	/**
	 * Picks any online player's name, possibly the viewer's own. From onDamage the list always
	 * holds at least the attacker; with nobody online, nextInt(0) would throw
	 * IllegalArgumentException.
	 */
	public static String randomPlayerName() {
		List<String> PlayerList = new ArrayList<String>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			PlayerList.add(player.getName());
		}
		return PlayerList.get(new Random().nextInt(PlayerList.size()));
	}

	/**
	 * nextInt(5) gives 0 to 4 and each value has a case, so the result is never null; each sword
	 * has a one-in-five chance, whatever the case order.
	 */
	public static ItemStack randomSword() {
		Item wSword = Items.WOODEN_SWORD;
		Item sSword = Items.STONE_SWORD;
		Item iSword = Items.IRON_SWORD;
		Item gSword = Items.GOLDEN_SWORD;
		Item dSword = Items.DIAMOND_SWORD;
		ItemStack swordItem = null;

		Random random = new Random();
		int value = random.nextInt(5);
		switch (value) {
		case 0:
			swordItem = new ItemStack(wSword);
			break;
		case 1:
			swordItem = new ItemStack(sSword);
			break;
		case 2:
			swordItem = new ItemStack(gSword);
			break;
		case 3:
			swordItem = new ItemStack(iSword);
			break;
		case 4:
			swordItem = new ItemStack(dSword);
			break;
		}
		return swordItem;
	}

	/**
	 * Same uniform five-way pick, over chestplates.
	 */
	public static ItemStack randomChestplate() {
		Item LCP = Items.LEATHER_CHESTPLATE;
		Item MCP = Items.CHAINMAIL_CHESTPLATE;
		Item ICP = Items.IRON_CHESTPLATE;
		Item GCP = Items.GOLDEN_CHESTPLATE;
		Item DCP = Items.DIAMOND_CHESTPLATE;
		ItemStack chestplateItem = null;

		Random random = new Random();
		int value = random.nextInt(5);
		switch (value) {
		case 0:
			chestplateItem = new ItemStack(LCP);
			break;
		case 1:
			chestplateItem = new ItemStack(MCP);
			break;
		case 2:
			chestplateItem = new ItemStack(GCP);
			break;
		case 3:
			chestplateItem = new ItemStack(ICP);
			break;
		case 4:
			chestplateItem = new ItemStack(DCP);
			break;
		}
		return chestplateItem;
	}

	/**
	 * Same uniform five-way pick, over helmets.
	 */
	public static ItemStack randomHelmet() {
		Item LC = Items.LEATHER_HELMET;
		Item MC = Items.CHAINMAIL_HELMET;
		Item IC = Items.IRON_HELMET;
		Item GC = Items.GOLDEN_HELMET;
		Item DC = Items.DIAMOND_HELMET;
		ItemStack HelmetItem = null;

		Random random = new Random();
		int value = random.nextInt(5);
		switch (value) {
		case 0:
			HelmetItem = new ItemStack(LC);
			break;
		case 1:
			HelmetItem = new ItemStack(MC);
			break;
		case 2:
			HelmetItem = new ItemStack(GC);
			break;
		case 3:
			HelmetItem = new ItemStack(IC);
			break;
		case 4:
			HelmetItem = new ItemStack(DC);
			break;
		}
		return HelmetItem;
	}

	/**
	 * Same uniform five-way pick, over leggings.
	 */
	public static ItemStack randomLeggings() {
		Item LB = Items.LEATHER_LEGGINGS;
		Item MB = Items.CHAINMAIL_LEGGINGS;
		Item IB = Items.IRON_LEGGINGS;
		Item GB = Items.GOLDEN_LEGGINGS;
		Item DB = Items.DIAMOND_LEGGINGS;
		ItemStack leggingsItem = null;

		Random random = new Random();
		int value = random.nextInt(5);
		switch (value) {
		case 0:
			leggingsItem = new ItemStack(LB);
			break;
		case 1:
			leggingsItem = new ItemStack(MB);
			break;
		case 2:
			leggingsItem = new ItemStack(GB);
			break;
		case 3:
			leggingsItem = new ItemStack(IB);
			break;
		case 4:
			leggingsItem = new ItemStack(DB);
			break;
		}
		return leggingsItem;
	}

	/**
	 * Same uniform five-way pick, over boots.
	 */
	public static ItemStack randomBoots() {
		Item LB = Items.LEATHER_BOOTS;
		Item MB = Items.CHAINMAIL_BOOTS;
		Item IB = Items.IRON_BOOTS;
		Item GB = Items.GOLDEN_BOOTS;
		Item DB = Items.DIAMOND_BOOTS;
		ItemStack bootsItem = null;

		Random random = new Random();
		int value = random.nextInt(5);
		switch (value) {
		case 0:
			bootsItem = new ItemStack(LB);
			break;
		case 1:
			bootsItem = new ItemStack(MB);
			break;
		case 2:
			bootsItem = new ItemStack(GB);
			break;
		case 3:
			bootsItem = new ItemStack(IB);
			break;
		case 4:
			bootsItem = new ItemStack(DB);
			break;
		}
		return bootsItem;
	}
}
