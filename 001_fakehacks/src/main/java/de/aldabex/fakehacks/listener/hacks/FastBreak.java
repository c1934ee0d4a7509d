package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FastBreak implements Listener {

	@EventHandler
	public void onBlockDamage(BlockDamageEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.fastbreak.contains(p)) {
			if(FakeHacks.getInstance().getConfig().getBoolean("hacks.fastbreak.instant")) {
				e.setInstaBreak(true);
			}else {
				// 20 ticks is about one second at the normal 20 ticks per second. It is reapplied
				// on each block damage event, so it lasts only while the player keeps hitting
				// blocks.
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20, 30), false);
			}
		}
	}
}
