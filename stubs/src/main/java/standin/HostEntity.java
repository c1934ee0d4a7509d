// Stand-in for the Bukkit server (no registry serves it): a living entity and the state it keeps.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class HostEntity implements LivingEntity {
	public final HostWorld world;
	public double x;
	public double y;
	public double z;
	public Vector velocity = new Vector(0, 0, 0);
	public float fallDistance;
	public int fireTicks;
	public double health = 20;
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public HostEntity(HostWorld world, double x, double y, double z) {
		this.world = world;
		teleport(x, y, z);
	}

	public void teleport(double toX, double toY, double toZ) {
		x = toX;
		y = toY;
		z = toZ;
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	@Override
	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	/** On ground while a solid block lies just under any corner of the 0.6 wide body. */
	@Override
	public boolean isOnGround() {
		for (double dx = -0.3; dx <= 0.3; dx += 0.6) {
			for (double dz = -0.3; dz <= 0.3; dz += 0.6) {
				if (getLocation().add(dx, -0.1, dz).getBlock().getType().isSolid()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void damage(double amount) {
		// Only lowers health here; a Bukkit server also fires an EntityDamageEvent and kills the
		// entity at 0.
		health = Math.max(0, health - amount);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (effects.containsKey(effect.getType()) && !force) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
}
