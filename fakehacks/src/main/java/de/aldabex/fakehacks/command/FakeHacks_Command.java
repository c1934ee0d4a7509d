/*
 * Handles the fakehacks command for players only. With no arguments it opens the hack menu, and a
 * single argument selects reset, help, list, reload or version; each of these except version
 * requires its own permission. Replies are built from the configurable prefix plus either a config
 * message or fixed text, with '&' codes turned into colours. reset empties the static HacksManager
 * collections and restores default speeds.
 */
package de.aldabex.fakehacks.command;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.FakeHacksGui;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FakeHacks_Command implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders fall to the else branch and only get a line on
		// standard output.
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length == 0){
				// A player without fakehacks.gui gets the prefix followed by the noperm message
				// instead.
				if(p.hasPermission("fakehacks.gui")){
					FakeHacksGui.openGui(p);
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.noperm")));
				}
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reset")){
					// Without fakehacks.reset nothing happens and no message is sent, unlike
					// reload.
					if(p.hasPermission("fakehacks.reset")){
						reset();
					}
				}
				
				if(args[0].equalsIgnoreCase("help")){
					if(p.hasPermission("fakehacks.help")){
						p.sendMessage("");
						// These help lines use section-sign colour codes directly, so they are not
						// taken from the config.
						p.sendMessage("§3§lFakeHacks Help:");
						p.sendMessage("");
						p.sendMessage("§8> §7/Fakehacks §bOpens the menu.");
						p.sendMessage("§8> §7/Fakehacks reset §bReset the hacks of all players");
						p.sendMessage("§8> §7/Fakehacks list §bShows all available hacks");
						p.sendMessage("§8> §7/Fakehacks reload §bReloads the config of this plugin");
						p.sendMessage("§8> §7/Fakehacks version §bShows you the version");
						p.sendMessage("");
					}
				}
				
				if(args[0].equalsIgnoreCase("list")){
					if(p.hasPermission("fakehacks.list")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',FakeHacks.getInstance().getConfig().getString("messages.prefix") + "Hacks: AntiCactus, AntiHunger, Criticals, FastBreak, FastSwim, Flight, FullBright, GodMode, HighJump, NoFall, NoVelocity, Regen, Scaffold, Speed, Sprint, TerrainSpeed, Tower, Zoot."));
					}
				}
				
				if(args[0].equalsIgnoreCase("reload")){
					if(p.hasPermission("fakehacks.reload")){
						// reloadConfig rereads config.yml, so the reply below already uses the new
						// prefix and reloaded message.
						FakeHacks.getInstance().reloadConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.reloaded")));
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.noperm")));
					}
				}
				
				// There is no permission check here, so any player can see the version.
				if(args[0].equalsIgnoreCase("version")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + "Version: " + FakeHacks.getInstance().getDescription().getVersion()));
				}
			}
		} else {
			System.out.println("[FakeHacks] Can't use Commands as Console :p");
		}
		// Always returns true, so Bukkit never shows the command's usage text, even for unknown
		// arguments.
		return true;
	}
	/**
	 * Clears each per-hack collection for all players, not just the sender. It then sends the
	 * reset message and restores the walk speed of 0.2 and fly speed of 0.1 only for online
	 * players holding fakehacks.gui.
	 */
	private void reset(){
		HacksManager.anticactus.clear();
		HacksManager.antihunger.clear();
		HacksManager.criticals.clear();
		HacksManager.fastbreak.clear();
		HacksManager.flight.clear();
		HacksManager.fullbright.clear();
		HacksManager.godmode.clear();
		HacksManager.highjump.clear();
		HacksManager.nofall.clear();
		HacksManager.novelocity.clear();
		HacksManager.regen.clear();
		HacksManager.speed.clear();
		HacksManager.sprint.clear();
		HacksManager.terrainspeed.clear();
		HacksManager.zoot.clear();
		HacksManager.tower.clear();
		HacksManager.scaffold.clear();
		HacksManager.fastswim.clear();
		HacksManager.noslowdown.clear();
		HacksManager.spider.clear();
		
		for(Player all : Bukkit.getOnlinePlayers()){
			if(all.hasPermission("fakehacks.gui")){
				all.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.reset")));
				all.setWalkSpeed(0.2f);
				all.setFlySpeed(0.1f);
			}
		}
	}
}
