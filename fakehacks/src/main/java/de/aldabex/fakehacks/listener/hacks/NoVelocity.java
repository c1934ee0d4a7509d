package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerVelocityEvent;

public class NoVelocity implements Listener {

	@EventHandler
	public void onPlayerVelocity(PlayerVelocityEvent e) {
		Player p = e.getPlayer();
		
		// The velocity is divided by 100 and multiplied by the configured integer percentage. For
		// example, x = 0.8 with xz = 50 gives 0.8 / 100 * 50 = 0.4. The value 0 cancels that axis
		// and 100 keeps it.
		if(HacksManager.novelocity.contains(p)) {
			Double x100 = e.getVelocity().getX();
			Double y100 = e.getVelocity().getY();
			Double z100 = e.getVelocity().getZ();
			
			Double x1 = (x100 / 100);
			Double y1 = (y100 / 100);
			Double z1 = (z100 / 100);
			
			Double xFinal = x1 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.xz");
			Double yFinal = y1 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.y");
			Double zFinal = z1 * FakeHacks.getInstance().getConfig().getInt("hacks.novelocity.xz");
			
			// Reverse negates all three axes after scaling, so knockback pushes the player the
			// other way.
			if(FakeHacks.getInstance().getConfig().getBoolean("hacks.novelocity.reverse")) {
				e.setVelocity(e.getVelocity().setX(-xFinal).setY(-yFinal).setZ(-zFinal));
			}else {
				e.setVelocity(e.getVelocity().setX(xFinal).setY(yFinal).setZ(zFinal));
			}
		}
	}
}
