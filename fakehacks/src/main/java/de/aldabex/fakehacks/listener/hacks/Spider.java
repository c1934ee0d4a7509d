/*
 * Lets players held in HacksManager.spider climb walls. On each move event where the player
 * touches a solid block on any horizontal side and actually changed position, it sets an upward
 * velocity read from the "hacks.spider.speed" config value and clears their fall distance.
 */
package de.aldabex.fakehacks.listener.hacks;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Spider implements Listener {
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // The squared-distance check skips moves whose position is unchanged, such as turning the
        // head in place.
        if(HacksManager.spider.contains(p) && spiderman(p) && e.getFrom().distanceSquared(e.getTo()) > 0) {
            p.setVelocity(new Vector(0, FakeHacks.getInstance().getConfig().getDouble("hacks.spider.speed"),0));
            // Resetting fall distance on every climbing step keeps the climb from adding up into
            // fall damage later.
            p.setFallDistance(0.0F);
        }
    }

    private boolean spiderman(Player p) {
        // Looks only at the four neighbours of the block at the player's feet, so one solid side
        // is enough to return true.
        if (!p.getLocation().getBlock().getRelative(BlockFace.NORTH).getType().isSolid() &&
                !p.getLocation().getBlock().getRelative(BlockFace.EAST).getType().isSolid() &&
                !p.getLocation().getBlock().getRelative(BlockFace.SOUTH).getType().isSolid() &&
                !p.getLocation().getBlock().getRelative(BlockFace.WEST).getType().isSolid()) {
            return false;
        }
        return true;
    }
}
