/*
 * Answers a command by sending the sender one line built from the plugin's message prefix, fixed
 * PacketHelper texts and two PluginHelper fields, but only when the invoked command's name matches
 * a PacketHelper-produced name.
 */
package app.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import app.fakeplayer.PacketHelper;
import app.plugin.PluginHelper;

public class InfoCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase(PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))))) {
			sender.sendMessage(PluginHelper.messagePrefix + PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) + PluginHelper.extraMessage + PacketHelper.xorDecodeE(PacketHelper.xorDecodeD(PacketHelper.xorDecodeC(PacketHelper.xorDecodeB(PacketHelper.xorDecodeA(""))))) + PluginHelper.extraLabel);
		}
		// Returning true even when the name does not match stops Bukkit from showing the command's
		// usage text.
		return true;
	}
}
