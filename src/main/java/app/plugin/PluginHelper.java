/*
 * Static helpers for startup and for the movement listeners. They register seven event listeners
 * and the info command against the running plugin, print a console banner, and carry out the
 * alert-and-kick response after a detection. Message texts are static fields, set once in the
 * static initializer and prefixed onto outgoing text. registerListeners and registerCommands
 * depend on MainPlugin.onEnable having stored the instance first, since both fetch it through
 * getInstance.
 */
package app.plugin;

import static app.fakeplayer.PacketHelper.xorDecodeA;
import static app.fakeplayer.PacketHelper.xorDecodeB;
import static app.fakeplayer.PacketHelper.xorDecodeC;
import static app.fakeplayer.PacketHelper.xorDecodeD;
import static app.fakeplayer.PacketHelper.xorDecodeE;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import app.ladder.LadderClimbListener;
import app.command.InfoCommand;
import app.listener.ReachListener;
import app.listener.KnockbackListener;
import app.listener.ArenaManager;
import app.listener.CriticalListener;
import app.movement.GlideListener;
import app.movement.MoveListener;

public class PluginHelper
{
    /**
     * Prepended to alerts, kick reasons and both default texts.
     */
    public static String messagePrefix;
    public static String consoleBanner;
    public static String defaultWarning;
    public static String defaultKickText;
    public static String consolePrefix;
    public static String extraMessage;
    public static String extraLabel;
    
    static {
        PluginHelper.messagePrefix = "";
        PluginHelper.consoleBanner = "";
        PluginHelper.consolePrefix = "";
        PluginHelper.extraMessage = "";
        PluginHelper.extraLabel = "";
        // Built after messagePrefix is assigned above, so the prefix is included. If that order
        // were swapped, the still-null field would be concatenated as the text null.
        PluginHelper.defaultWarning = PluginHelper.messagePrefix + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA("")))));
        PluginHelper.defaultKickText = PluginHelper.messagePrefix + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA("")))));
    }
    
    /**
     * Each listener is a fresh instance bound to this plugin, so its handlers are removed when the
     * plugin is disabled.
     */
    public static void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new KnockbackListener(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new LadderClimbListener(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new GlideListener(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new MoveListener(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new ArenaManager(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new CriticalListener(), MainPlugin.getInstance());
        Bukkit.getPluginManager().registerEvents(new ReachListener(), MainPlugin.getInstance());
    }
    
    /**
     * The player is looked up by name when the kick happens. Callers pass the name from the
     * current move event, and the reason gets messagePrefix in front.
     */
    public static void kickPlayer(final String player, final String reason) {
        Bukkit.getPlayer(player).kickPlayer(PluginHelper.messagePrefix + reason);
    }
    
    public static void sendConsoleBanner() {
        Bukkit.getConsoleSender().sendMessage(PluginHelper.consoleBanner);
        Bukkit.getConsoleSender().sendMessage(PluginHelper.consolePrefix + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
        // Blocks the enabling thread for 2 ms between the two banner halves; an interruption is
        // ignored and printing carries on.
        try {
            TimeUnit.MILLISECONDS.sleep(2L);
        }
        catch (InterruptedException ex) {}
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(PluginHelper.consolePrefix + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))));
        Bukkit.getConsoleSender().sendMessage(PluginHelper.consoleBanner);
    }
    
    /**
     * Builds each alert as prefix, fixed text, the offender's name, more fixed text, then the
     * detection text passed in.
     */
    public static void broadcastToPermitted(final String player, final String cheat) {
        for (final Player online : Bukkit.getOnlinePlayers()) {
            // Only online players holding this permission receive the alert; everyone else sees
            // nothing.
            if (online.hasPermission(xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))))) {
                online.sendMessage(PluginHelper.messagePrefix + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))) + player + xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA(""))))) + cheat);
            }
        }
    }
    
    public static void registerCommands() {
        // getCommand finds only commands declared in the plugin description, so this name must
        // match one declared there.
        MainPlugin.getInstance().getCommand(xorDecodeE(xorDecodeD(xorDecodeC(xorDecodeB(xorDecodeA("")))))).setExecutor(new InfoCommand());
    }
}
