package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Criticals implements Listener {

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			
			if(HacksManager.criticals.contains(p)) {
				// The bonus is added to the damage already computed. A value of 0 leaves the hit
				// unchanged.
				e.setDamage(e.getDamage() + FakeHacks.getInstance().getConfig().getDouble("hacks.criticals.damage"));
				
				if(FakeHacks.getInstance().getConfig().getBoolean("hacks.criticals.particles.enabled")) {
					// Each of the configured passes plays crit effects at three heights (feet, plus
					// 0.55, plus 0.95). They are sent through the attacker, so they are played for
					// that player.
					for(int i = 0; i < FakeHacks.getInstance().getConfig().getInt("hacks.criticals.particles.amount"); i++) {
						p.playEffect(e.getEntity().getLocation(), Effect.CRIT, 1);
						p.playEffect(e.getEntity().getLocation().add(0, 0.55, 0), Effect.CRIT, 1);
						p.playEffect(e.getEntity().getLocation().add(0, 0.95, 0), Effect.CRIT, 1);
					}
				}
			}
		}
	}
}
