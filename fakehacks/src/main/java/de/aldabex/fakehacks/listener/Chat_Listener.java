/*
 * Cancels chat messages that are exactly "none" from players holding fakehacks.gui.
 */
package de.aldabex.fakehacks.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat_Listener implements Listener {
	@EventHandler
	public void onChat(final AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(p.hasPermission("fakehacks.gui")){
			// equals is case-sensitive, so "None" is still sent.
			if("none".equals(e.getMessage())){
				e.setCancelled(true);
			}
		}
	}
}
