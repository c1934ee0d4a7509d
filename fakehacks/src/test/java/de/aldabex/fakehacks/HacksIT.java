/*
 * Checks each hack's listener through the events the test server fires: moves, velocity changes,
 * damage, food changes, digging, hits and respawns. A hack is switched on with click, the same
 * path a player takes through the menu, except Spider, which the test adds straight to its set in
 * HacksManager. Config values the listeners read are changed with configure, which rewrites
 * config.yml and reloads it before the next event fires. The last test sends every kind of event
 * for a player with no hack and expects the plain results.
 */
package de.aldabex.fakehacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.Test;

import standin.HostPlayer;

/** Each hack, switched on in the menu, acting on the events the server fires. */
public class HacksIT extends LoadedPlugin {

	@Test
	public void sprintKeepsThePlayerSprinting() {
		click(steve, "Sprint");
		// Sprint must be set again on a move, on a toggle that turns it off and on a velocity
		// change; the flag is cleared between them so each event has to set it itself.
		server.move(steve, 0.5, 64, 1.5);
		assertTrue(steve.sprinting);
		steve.sprinting = false;
		server.pluginManager.callEvent(new PlayerToggleSprintEvent(steve, false));
		assertTrue(steve.sprinting);
		steve.sprinting = false;
		server.velocity(steve, 0, 0.4, 0);
		assertTrue(steve.sprinting);
	}

	@Test
	public void speedSetsTheWalkSpeedOnGroundAndResetsItWithoutTheHack() {
		// Steve stands at y 64 on the stone at 63 and gets walk speed 0.5; Alex, without the hack,
		// is set back to the normal 0.2 on his own move.
		click(steve, "Speed");
		server.move(steve, 0.5, 64, 1.5);
		assertEquals(0.5f, steve.walkSpeed, 0);

		HostPlayer alex = server.join("Alex", false);
		alex.walkSpeed = 0.5f;
		server.move(alex, 0.5, 64, 1.5);
		assertEquals(0.2f, alex.walkSpeed, 0);
	}

	@Test
	public void flightSpeedsUpPullsDownAndHurtsInTheAir() throws Exception {
		click(steve, "Flight");
		configure("hacks.flight.damage", 2.0);
		// With damage 2.0 configured, a move at y 64 keeps fly speed 0.1, while at y 66 the hack
		// raises fly speed to 0.3, pulls down with velocity -0.1 and takes 2 of Steve's 20 health.
		server.move(steve, 0.5, 64, 1.5);
		assertEquals(0.1f, steve.flySpeed, 0);
		server.move(steve, 0.5, 66, 1.5);
		assertEquals(0.3f, steve.flySpeed, 0);
		assertEquals(-0.1, steve.velocity.getY(), 0);
		assertEquals(18, steve.health, 0);
	}

	@Test
	public void terrainSpeedSpeedsUpOnIceAndMovesAlongLadders() {
		click(steve, "TerrainSpeed");
		// Ice under the feet, at y 63, gives walk speed 0.45.
		server.world.setType(0, 63, 1, Material.ICE);
		server.move(steve, 0.5, 64, 1.5);
		assertEquals(0.45f, steve.walkSpeed, 0);

		// In a ladder block walk speed goes back to 0.2; moving up from 64 to 64.5 gives velocity
		// 0.3, and moving down to 64.2 gives -0.3.
		server.world.setType(0, 64, 2, Material.LADDER);
		server.move(steve, 0.5, 64, 2.5);
		server.move(steve, 0.5, 64.5, 2.5);
		assertEquals(0.2f, steve.walkSpeed, 0);
		assertEquals(0.3, steve.velocity.getY(), 0);
		server.move(steve, 0.5, 64.2, 2.5);
		assertEquals(-0.3, steve.velocity.getY(), 0);
	}

	@Test
	public void highJumpAndFullBrightEachComeBackOnRespawn() {
		// Only the effects of hacks switched on come back on respawn: jump at 1 without night
		// vision, then night vision alone at amplifier 90 rather than the 4 a click gives.
		click(steve, "HighJump");
		server.respawn(steve);
		assertEquals(1, steve.effects.get(PotionEffectType.JUMP).getAmplifier());
		assertNull(steve.effects.get(PotionEffectType.NIGHT_VISION));

		click(steve, "HighJump");
		click(steve, "FullBright");
		server.respawn(steve);
		assertEquals(90, steve.effects.get(PotionEffectType.NIGHT_VISION).getAmplifier());
		assertNull(steve.effects.get(PotionEffectType.JUMP));
	}

	@Test
	public void noVelocityScalesByThePercentagesOrReverses() throws Exception {
		click(steve, "NoVelocity");
		configure("hacks.novelocity.xz", 50);
		configure("hacks.novelocity.y", 100);
		// With xz at 50 and y at 100, a velocity of (0.8, 0.4, -0.6) becomes (0.4, 0.4, -0.3);
		// reverse then negates all three parts, giving (-0.4, -0.4, 0.3).
		server.velocity(steve, 0.8, 0.4, -0.6);
		assertVelocity(0.4, 0.4, -0.3, steve.velocity);
		configure("hacks.novelocity.reverse", true);
		server.velocity(steve, 0.8, 0.4, -0.6);
		assertVelocity(-0.4, -0.4, 0.3, steve.velocity);
	}

	private static void assertVelocity(double x, double y, double z, Vector velocity) {
		// The tolerance allows for rounding in the scaled doubles.
		assertEquals(x, velocity.getX(), 1e-9);
		assertEquals(y, velocity.getY(), 1e-9);
		assertEquals(z, velocity.getZ(), 1e-9);
	}

	@Test
	public void antiHungerCancelsFoodChanges() {
		click(steve, "AntiHunger");
		// The change to 15 is cancelled, so the food level stays at 20.
		assertTrue(server.food(steve, 15).isCancelled());
		assertEquals(20, steve.foodLevel);
	}

	@Test
	public void zootStopsFirePoisonWitherAndStarvationEachByItsKey() throws Exception {
		click(steve, "Zoot");
		// Each covered cause clears its source: fire ticks drop to 0, poison and wither effects
		// go, and starvation is cancelled with food raised from 0 to 1, so health stays 20.
		steve.fireTicks = 100;
		server.damage(steve, DamageCause.FIRE_TICK, 1);
		assertEquals(0, steve.fireTicks);
		steve.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 0));
		steve.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 0));
		server.damage(steve, DamageCause.POISON, 1);
		server.damage(steve, DamageCause.WITHER, 1);
		assertTrue(steve.effects.isEmpty());
		steve.foodLevel = 0;
		assertTrue(server.damage(steve, DamageCause.STARVATION, 1).isCancelled());
		assertEquals(1, steve.foodLevel);
		assertEquals(20, steve.health, 0);

		// With hacks.zoot.fire false, fire damage of 2 lands while poison damage of 1 still takes
		// nothing, leaving 18.
		configure("hacks.zoot.fire", false);
		server.damage(steve, DamageCause.FIRE, 2);
		server.damage(steve, DamageCause.POISON, 1);
		assertEquals(18, steve.health, 0);
	}

	@Test
	public void godModeSetsEveryDamageToTheConfiguredValue() throws Exception {
		click(steve, "GodMode");
		// With the config as written at enable an attack of 5 takes nothing; with 1.5 configured a
		// fall of 5 takes 1.5, leaving 18.5.
		server.damage(steve, DamageCause.ENTITY_ATTACK, 5);
		assertEquals(20, steve.health, 0);
		configure("hacks.godmode.damage", 1.5);
		server.damage(steve, DamageCause.FALL, 5);
		assertEquals(18.5, steve.health, 0);
	}

	@Test
	public void noFallTakesAwayFallDamageOnly() {
		click(steve, "NoFall");
		// Fall damage of 6 takes nothing while contact damage of 1 still lands.
		server.damage(steve, DamageCause.FALL, 6);
		assertEquals(20, steve.health, 0);
		server.damage(steve, DamageCause.CONTACT, 1);
		assertEquals(19, steve.health, 0);
	}

	@Test
	public void antiCactusCancelsContactDamageOnly() {
		click(steve, "AntiCactus");
		// Contact damage is cancelled outright, while a fall of 2 still takes 2.
		assertTrue(server.damage(steve, DamageCause.CONTACT, 1).isCancelled());
		server.damage(steve, DamageCause.FALL, 2);
		assertEquals(18, steve.health, 0);
	}

	@Test
	public void regenRenewsAShortRegenerationOnEachMove() {
		click(steve, "Regen");
		// A weaker regeneration already running is replaced, so amplifier and duration read 4 and
		// 20 ticks after one move.
		steve.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 5, 0));
		server.move(steve, 0.5, 64, 1.5);
		assertEquals(4, steve.effects.get(PotionEffectType.REGENERATION).getAmplifier());
		assertEquals(20, steve.effects.get(PotionEffectType.REGENERATION).getDuration());
	}

	@Test
	public void fastBreakBreaksAtOnceOrRenewsHaste() throws Exception {
		click(steve, "FastBreak");
		// With instant on, digging turns the stone at y 63 into air at once.
		server.dig(steve, 0, 63, 0);
		assertEquals(Material.AIR, server.world.getType(0, 63, 0));

		// With instant false the block stays and haste is renewed at amplifier 30, replacing the
		// weaker one added here.
		configure("hacks.fastbreak.instant", false);
		steve.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 5, 0));
		server.dig(steve, 1, 63, 0);
		assertEquals(Material.STONE, server.world.getType(1, 63, 0));
		assertEquals(30, steve.effects.get(PotionEffectType.FAST_DIGGING).getAmplifier());
	}

	@Test
	public void criticalsAddDamageAndTheConfiguredCritEffects() throws Exception {
		click(steve, "Criticals");
		// A hit leaves the target at 18.5, against 19 without the hack, and plays 30 crit effects
		// with the config as written at enable.
		server.hit(steve);
		assertEquals(18.5, server.target.health, 0);
		assertEquals(30, steve.effectsPlayed.size());

		// With particles.amount at 2 the hit plays 6 effects, and with particles disabled below it
		// plays none.
		configure("hacks.criticals.particles.amount", 2);
		steve.effectsPlayed.clear();
		server.hit(steve);
		assertEquals(6, steve.effectsPlayed.size());

		configure("hacks.criticals.particles.enabled", false);
		steve.effectsPlayed.clear();
		server.hit(steve);
		assertTrue(steve.effectsPlayed.isEmpty());
	}

	@Test
	public void towerPlacesFromTheHeldStackAndPushesUp() {
		click(steve, "Tower");
		// With two stone in hand, a move at y 64 pushes up by 0.42.
		steve.inventory.setItem(0, new ItemStack(Material.STONE, 2));
		server.move(steve, 0.5, 64, 0.5);
		assertEquals(0.42, steve.velocity.getY(), 0);

		// Rising to 65 places stone at 64 under the feet and takes one block from the stack.
		server.move(steve, 0.5, 65, 0.5);
		assertEquals(Material.STONE, server.world.getType(0, 64, 0));
		assertEquals(1, steve.getItemInHand().getAmount());

		// While sneaking no block is placed, and after it a move to the non-whole height 67.5
		// places nothing at 67 either.
		steve.sneaking = true;
		server.move(steve, 0.5, 66, 0.5);
		assertEquals(Material.AIR, server.world.getType(0, 65, 0));
		steve.sneaking = false;
		server.move(steve, 0.5, 67.5, 0.5);
		assertEquals(Material.AIR, server.world.getType(0, 67, 0));

		// Back at 66, stone goes to 65 and the last block leaves the hand as AIR.
		server.move(steve, 0.5, 66, 0.5);
		assertEquals(Material.STONE, server.world.getType(0, 65, 0));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void scaffoldPlacesAtAnEdgeAndStopsOnlyInSafeMode() throws Exception {
		final List<Float> speeds = new ArrayList<Float>();
		// Alex records every walk speed set on him, so a brief stop at 0 shows even though his
		// speed ends at 0.2.
		HostPlayer alex = new HostPlayer(server, "Alex", true) {
			@Override
			public void setWalkSpeed(float speed) {
				speeds.add(speed);
				super.setWalkSpeed(speed);
			}
		};
		server.players.add(alex);
		click(alex, "ScaffoldWalk");
		alex.inventory.setItem(0, new ItemStack(Material.STONE, 3));
		server.world.setType(1, 63, 0, Material.AIR);
		server.world.setType(1, 62, 0, Material.AIR);
		// At x 1.1 Alex stands over the cleared column at x 1, so stone goes to y 63 from his
		// three blocks and safe mode sets speed 0 before putting it back.
		server.move(alex, 1.1, 64, 0.5);
		assertEquals(Material.STONE, server.world.getType(1, 63, 0));
		assertEquals(2, alex.getItemInHand().getAmount());
		assertTrue(speeds.contains(0f));
		assertEquals(0.2f, alex.walkSpeed, 0);

		// With safe-mode off the block is still placed but speed 0 is never set.
		configure("hacks.scaffold.safe-mode", false);
		speeds.clear();
		server.world.setType(1, 63, 1, Material.AIR);
		server.world.setType(1, 62, 1, Material.AIR);
		server.move(alex, 1.1, 64, 1.5);
		assertEquals(Material.STONE, server.world.getType(1, 63, 1));
		assertFalse(speeds.contains(0f));
	}

	@Test
	public void spiderLiftsBesideAWallOnly() throws Exception {
		configure("hacks.spider.speed", 0.2);
		HacksManager.spider.add(steve);
		// Beside the stone at x 1 a move lifts by the configured 0.2 and resets the fall distance
		// of 3 to 0.
		server.world.setType(1, 64, 0, Material.STONE);
		steve.fallDistance = 3;
		server.move(steve, 0.5, 64, 0.6);
		assertEquals(0.2, steve.velocity.getY(), 0);
		assertEquals(0, steve.fallDistance, 0);

		steve.velocity = new Vector(0, 0, 0);
		// Away from any wall, at x 5.5, the velocity stays 0.
		server.move(steve, 5.5, 64, 5.5);
		assertEquals(0, steve.velocity.getY(), 0);
	}

	@Test
	public void chatNoneFromAMenuHolderIsCancelled() {
		HostPlayer alex = server.join("Alex", false);
		// Only Steve's lowercase none is held back; his None and Alex's none both reach Alex.
		steve.chat("none");
		steve.chat("None");
		alex.chat("none");
		assertEquals("[<Steve> None, <Alex> none]", alex.messages.toString());
	}

	@Test
	public void aPlayerWithNoHackIsLeftAlone() {
		// With no hack, each event below gives the plain result: no push, no placed block, no
		// sprint and no changed speed.
		steve.inventory.setItem(0, new ItemStack(Material.STONE, 2));
		server.move(steve, 0.5, 65, 0.5);
		server.move(steve, 0.5, 66, 0.5);
		server.velocity(steve, 0.8, 0.4, -0.6);
		assertVelocity(0.8, 0.4, -0.6, steve.velocity);
		assertFalse(steve.sprinting);
		assertEquals(0.1f, steve.flySpeed, 0);
		assertEquals(Material.AIR, server.world.getType(0, 64, 0));

		// Each damage cause takes 1, so health ends at 20 less the number of causes.
		for (DamageCause cause : DamageCause.values()) {
			server.damage(steve, cause, 1);
		}
		assertEquals(20 - DamageCause.values().length, steve.health, 0);
		server.food(steve, 15);
		assertEquals(15, steve.foodLevel);
		server.dig(steve, 0, 63, 0);
		assertEquals(Material.STONE, server.world.getType(0, 63, 0));
		// A plain hit leaves the target at 19, and respawn adds no effect.
		server.hit(steve);
		assertEquals(19, server.target.health, 0);
		server.respawn(steve);
		assertTrue(steve.effects.isEmpty());
		assertTrue(steve.effectsPlayed.isEmpty());
	}
}
