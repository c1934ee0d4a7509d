// Stand-in for the Bukkit server (no registry serves it): the start. It loads and enables the
// plug-in jar named by the one argument, lets one operator join, then reads that player's actions
// from standard input, one a line, and prints what the player is sent and the player's state.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Console {
	private static final String USAGE = "Actions: /<command> | <chat text> | click <slot> | move <x> <y> <z>"
			+ " | damage <CAUSE> <amount> | hit | dig <x> <y> <z> | velocity <x> <y> <z> | food <level>"
			+ " | respawn | hold <MATERIAL> <amount> | block <x> <y> <z> <MATERIAL> | sneak | console <command>";

	public static void main(String[] args) throws Exception {
		HostServer server = new HostServer(new File("plugins"));
		server.load(new File(args[0]));
		HostPlayer player = server.join("Steve", true);
		System.out.println("Steve (operator) joined. " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		int seen = 0;
		// Unlike a Bukkit server console, where a typed line runs as a console command, each line
		// here is an action by Steve. Only the console prefix runs a command as the console, and a
		// line that fits no action form is said as Steve's chat.
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				act(server, player, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Not understood: " + line + " (" + e + ")");
			}
			for (; seen < player.messages.size(); seen++) {
				System.out.println("[to Steve] " + player.messages.get(seen));
			}
			if ((line.startsWith("/") || line.startsWith("click")) && player.openInventory != null) {
				printMenu((HostInventory) player.openInventory);
			}
			if (!player.effectsPlayed.isEmpty()) {
				System.out.println("Effects played for Steve: " + player.effectsPlayed.size() + ", the first "
						+ player.effectsPlayed.get(0));
				player.effectsPlayed.clear();
			}
			printState(player);
		}
		server.shutdown();
	}

	private static void act(HostServer server, HostPlayer player, String line) {
		String[] w = line.split(" +");
		if (w[0].equals("click") && w.length == 2) {
			System.out.println("Click " + (server.click(player, Integer.parseInt(w[1])).isCancelled() ? "cancelled" : "not cancelled"));
		} else if (w[0].equals("move") && w.length == 4) {
			server.move(player, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
		} else if (w[0].equals("damage") && w.length == 3) {
			server.damage(player, DamageCause.valueOf(w[1]), Double.parseDouble(w[2]));
		} else if (line.equals("hit")) {
			server.hit(player);
			System.out.println("The target's health: " + server.target.health);
		} else if (w[0].equals("dig") && w.length == 4) {
			int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]), z = Integer.parseInt(w[3]);
			server.dig(player, x, y, z);
			System.out.println("The block is " + server.world.getType(x, y, z));
		} else if (w[0].equals("velocity") && w.length == 4) {
			server.velocity(player, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
		} else if (w[0].equals("food") && w.length == 2) {
			server.food(player, Integer.parseInt(w[1]));
		} else if (line.equals("respawn")) {
			server.respawn(player);
		} else if (w[0].equals("hold") && w.length == 3) {
			player.inventory.setItem(player.inventory.heldSlot, new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2])));
		} else if (w[0].equals("block") && w.length == 5) {
			server.world.setType(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4]));
		} else if (line.equals("sneak")) {
			player.sneaking = !player.sneaking;
		} else if (w[0].equals("console") && w.length > 1) {
			server.dispatch(server.console, line.substring("console".length()).trim());
		} else {
			player.chat(line);
		}
	}

	private static void printMenu(HostInventory menu) {
		System.out.println("Menu " + menu.getTitle());
		for (int slot = 0; slot < menu.slots.length; slot++) {
			ItemStack item = menu.slots[slot];
			System.out.println("  " + slot + ": " + (item == null ? "empty" : item.getType() + ":" + item.getDurability()
					+ (item.getItemMeta() == null ? "" : " " + item.getItemMeta().getDisplayName())));
		}
	}

	private static void printState(HostPlayer p) {
		StringBuilder effects = new StringBuilder();
		for (PotionEffect effect : p.effects.values()) {
			effects.append(' ').append(effect.getType().getName()).append(':').append(effect.getAmplifier());
		}
		ItemStack hand = p.getItemInHand();
		System.out.println("Steve: at " + p.getLocation() + (p.isOnGround() ? " on ground" : " in the air")
				+ ", walk speed " + p.walkSpeed + ", fly speed " + p.flySpeed + ", flying " + p.flying
				+ ", may fly " + p.allowFlight + ", sprinting " + p.sprinting + ", sneaking " + p.sneaking
				+ ", " + p.gameMode + ", health " + p.health + ", food " + p.foodLevel + ", fire " + p.fireTicks
				+ ", fall distance " + p.fallDistance + ", velocity " + p.velocity + ", effects [" + effects.toString().trim()
				+ "], hand " + hand.getType() + " x" + hand.getAmount());
	}
}
