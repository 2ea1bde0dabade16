/*
 * Handles the ueffect command by opening the effect selection menu for a player in the lobby's
 * world. Console senders get an error line and players in other worlds get nothing. Every path
 * returns true, so Bukkit never prints the usage text.
 */
package sydedor.serieu.ueffect.cmd;

import sydedor.serieu.ueffect.manager.Messages;
import sydedor.serieu.ueffect.manager.menu.SelectMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import teamgx.kubig.skywars.files.PluginConfig;

public class BaseCmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Messages.get().sendConsole("&cCommands can only be executed by one player", true);
			return true;
		}
		Player p = (Player)sender;
		// This compares World references; a player in any world other than the lobby location's
		// world is ignored without a message.
		if(p.getWorld() != PluginConfig.getLobby().getWorld()) {
			return true;
		}
		new SelectMenu(p).open(p);
		return true;
	}

}
