/*
 * Speeds up block breaking for players in HacksManager.fastbreak each time they start damaging a
 * block. The config flag hacks.fastbreak.instant chooses between breaking the block at once and a
 * brief haste effect.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FastBreak implements Listener{

	@EventHandler
	public void onBlockDamage(BlockDamageEvent e) {
		Player p = e.getPlayer();
		
		if(HacksManager.fastbreak.contains(p)) {
			if(FakeHacks.getInstance().getConfig().getBoolean("hacks.fastbreak.instant")) {
				e.setInstaBreak(true);
			}else {
				// The haste lasts 20 ticks at amplifier 30, and the true flag replaces any current
				// haste, so each new block hit refreshes it.
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20, 30), true);
			}
		}
		
	}
}
