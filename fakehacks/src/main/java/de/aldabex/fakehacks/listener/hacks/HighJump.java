package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HighJump implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		// Respawn clears potion effects, so the jump boost is put back for players in the
		// highjump set.
		if(HacksManager.highjump.contains(p)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 
					Integer.MAX_VALUE,
					FakeHacks.getInstance().getConfig().getInt("hacks.highjump.strenght"), true));
		}
	}
}
