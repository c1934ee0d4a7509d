/*
 * Drives the plug-in through chat commands and menu clicks on the test server that LoadedPlugin
 * starts before each test, with Steve joined as an operator and later players joined with false in
 * place of his true. Each test reads its result from the players' recorded messages, speeds,
 * effects and open inventory, and from the static sets in HacksManager that a toggle adds a player
 * to. Config changes go through configure, which edits config.yml and then runs /fakehacks reload
 * as Steve, so Steve's last message afterwards is the reload reply.
 */
package de.aldabex.fakehacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.HostInventory;
import standin.HostPlayer;

/** The command, the menu and its clicks, as a player uses them once the plug-in is enabled. */
public class FakeHacksIT extends LoadedPlugin {
	private static final String NO_PERMISSION = prefixed("§cYou have no permission to use this command.");

	@Test
	public void enableWritesTheConfigAndGoesLive() throws Exception {
		// The file is read raw from disk, not through the plug-in, so the header and values
		// checked below are what enabling actually wrote.
		String text = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		assertTrue(text.startsWith("# FakeHacks-Plugin Configuration:\n"));
		Map<String, Object> config = new Yaml().load(text);
		// leaves counts every non-map value in all nested sections, so any default added to or
		// dropped from the written config changes this count.
		assertEquals(32, leaves(config));
		// 166 is the id the Material enum gives BARRIER, the type the close item has in slot 35.
		assertEquals(166, ((Map<?, ?>) ((Map<?, ?>) config.get("menu")).get("close-item")).get("type"));

		// LoadedPlugin set both of Steve's speeds to 0.5 before loading, so these values show that
		// enabling put them back.
		assertEquals(0.2f, steve.walkSpeed, 0);
		assertEquals(0.1f, steve.flySpeed, 0);
		steve.chat("/fakehacks version");
		assertEquals(prefixed("Version: 1.0"), last(steve));
		assertTrue(click(steve, "Sprint").isCancelled());
	}

	/**
	 * Walks nested maps recursively and counts each value that is not a map; an empty section adds
	 * nothing and a list counts as one value.
	 */
	private static int leaves(Map<?, ?> node) {
		int count = 0;
		for (Object value : node.values()) {
			count += value instanceof Map ? leaves((Map<?, ?>) value) : 1;
		}
		return count;
	}

	@Test
	public void menuShowsEachHackOnOrOffForThatPlayer() {
		// Speed is switched on first so that slot 10 shows the on form, damage 10, beside the off
		// form, damage 8, of the other hack entries.
		click(steve, "Speed");
		steve.chat("/fakehacks");
		HostInventory menu = (HostInventory) steve.openInventory;
		assertEquals("§8Fake-Hacks:", menu.getTitle());
		assertItem(menu.slots[0], Material.STAINED_GLASS_PANE, 7, "§8");
		assertItem(menu.slots[9], Material.INK_SACK, 8, "§cSprint");
		assertItem(menu.slots[10], Material.INK_SACK, 10, "§aSpeed");
		assertItem(menu.slots[25], Material.INK_SACK, 8, "§cScaffoldWalk");
		assertItem(menu.slots[35], Material.BARRIER, 0, "§cClose");
		// A name equal to the toggle's, held in a string of its own, switches it too.
		ItemMeta meta = menu.slots[9].getItemMeta();
		meta.setDisplayName(new String("§cSprint"));
		menu.slots[9].setItemMeta(meta);
		server.click(steve, 9);
		assertTrue(HacksManager.sprint.contains(steve));

		// Alex joins without operator rights or permissions, so the command opens no menu and
		// answers only with the refusal.
		HostPlayer alex = server.join("Alex", false);
		alex.chat("/fakehacks");
		assertNull(alex.openInventory);
		assertEquals(NO_PERMISSION, last(alex));
	}

	private static void assertItem(ItemStack item, Material type, int damage, String name) {
		assertEquals(type, item.getType());
		assertEquals(damage, item.getDurability());
		assertEquals(name, item.getItemMeta().getDisplayName());
	}

	@Test
	public void resetClearsTheHacksAndTellsMenuHolders() {
		click(steve, "Speed");
		HostPlayer alex = server.join("Alex", false);
		alex.permissions.add("fakehacks.gui");
		HostPlayer bob = server.join("Bob", false);
		// Every online player, Steve included, starts from 0.5, so a speed put back to the
		// defaults 0.2 and 0.1 shows who the reset reached.
		for (HostPlayer player : server.players) {
			player.walkSpeed = 0.5f;
			player.flySpeed = 0.5f;
		}
		// Bob has no permission for reset, so his command changes nothing and Steve keeps Speed.
		bob.chat("/fakehacks reset");
		assertTrue(HacksManager.speed.contains(steve));

		steve.chat("/fakehacks reset");
		assertFalse(HacksManager.speed.contains(steve));
		// Only Alex, who holds fakehacks.gui, gets the notice and has his speeds put back; Bob
		// keeps 0.5 and receives no message at all, not even an answer to his own reset.
		assertEquals(prefixed("§7All Hacks got resetted!"), last(alex));
		assertEquals(0.2f, alex.walkSpeed, 0);
		assertEquals(0.1f, alex.flySpeed, 0);
		assertTrue(bob.messages.isEmpty());
		assertEquals(0.5f, bob.walkSpeed, 0);
	}

	@Test
	public void subcommandsAnswerOnlyPlayersWithTheirPermission() {
		steve.chat("/fakehacks help");
		assertTrue(steve.messages.contains("§8> §7/Fakehacks reset §bReset the hacks of all players"));
		steve.chat("/fakehacks list");
		assertTrue(last(steve).startsWith(prefixed("Hacks: AntiCactus, AntiHunger")));

		HostPlayer alex = server.join("Alex", false);
		alex.chat("/fakehacks help");
		alex.chat("/fakehacks list");
		alex.chat("/fakehacks unknown");
		// Help, list and an unknown subcommand give no reply without permission, while version
		// below answers anyone.
		assertTrue(alex.messages.isEmpty());
		alex.chat("/fakehacks version");
		assertEquals(prefixed("Version: 1.0"), last(alex));

		List<String> replies = new ArrayList<String>();
		// A sender that is not a player, even one that grants every permission, gets no reply to
		// list.
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				replies.add(message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		server.dispatch(console, "fakehacks list");
		assertTrue(replies.isEmpty());
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		// The reply comes from the message just written, with its & code turned into the § form.
		configure("messages.reloaded", "&7Read again.");
		assertEquals(prefixed("§7Read again."), last(steve));

		HostPlayer alex = server.join("Alex", false);
		alex.chat("/fakehacks reload");
		assertEquals(NO_PERMISSION, last(alex));
	}

	@Test
	public void flightAllowsFlyingThenGroundsASurvivalPlayer() {
		click(steve, "Flight");
		assertTrue(steve.allowFlight);
		steve.flying = true;
		steve.flySpeed = 0.3f;
		// Switching Flight off while flying clears both flying and allowFlight and puts the fly
		// speed back from 0.3 to 0.1.
		click(steve, "Flight");
		assertFalse(steve.flying);
		assertFalse(steve.allowFlight);
		assertEquals(0.1f, steve.flySpeed, 0);
	}

	@Test
	public void highJumpAndFullBrightAddAndRemoveTheirEffects() {
		click(steve, "HighJump");
		click(steve, "FullBright");
		// HighJump gives jump at amplifier 1 and FullBright night vision at amplifier 4; a second
		// click on each removes it.
		assertEquals(1, steve.effects.get(PotionEffectType.JUMP).getAmplifier());
		assertEquals(4, steve.effects.get(PotionEffectType.NIGHT_VISION).getAmplifier());
		click(steve, "HighJump");
		click(steve, "FullBright");
		assertTrue(steve.effects.isEmpty());
	}

	@Test
	public void towerPushesAndSaysItNeedsBlocks() {
		click(steve, "Tower");
		// Without blocks in hand Tower still gives an upward velocity of 0.1, then says what it
		// needs.
		assertEquals(0.1, steve.velocity.getY(), 0);
		assertEquals(prefixed("§7This hack only works if you have blocks in the hand."), last(steve));
	}

	@Test
	public void aHackWithoutItsPermissionIsRefused() {
		HostPlayer alex = server.join("Alex", false);
		alex.permissions.add("fakehacks.gui");
		// Alex can open the menu through fakehacks.gui but lacks the hack's own permission, so the
		// click is cancelled and he is not added to the set.
		assertTrue(click(alex, "Sprint").isCancelled());
		assertFalse(HacksManager.sprint.contains(alex));
		assertEquals(prefixed("§7You have no permission to use this hack."), last(alex));
	}

	@Test
	public void closeItemClosesOrSendsTheCommandAndOutsideClicksPass() throws Exception {
		steve.chat("/fakehacks");
		// With the config as written at enable, a click on the close item in slot 35 closes the
		// menu.
		assertTrue(server.click(steve, 35).isCancelled());
		assertNull(steve.openInventory);

		// Once menu.close-command is set, the close click runs that command for the player, here
		// giving the version reply.
		configure("menu.close-command", "/fakehacks version");
		steve.chat("/fakehacks");
		server.click(steve, 35);
		assertEquals(prefixed("Version: 1.0"), last(steve));

		// Slot -999 is Bukkit's slot for a click outside the window, which the plug-in lets
		// through uncancelled.
		assertFalse(server.click(steve, -999).isCancelled());
	}
}
