/*
 * Handles clicks in the fake-hacks menu, which it recognises by its exact colored title. A click
 * there is cancelled, may close the menu or send a configured chat line, and then passes through
 * one block per hack. Each block checks the player's permission and, if the clicked item carries
 * that hack's name, flips the hack between on (green name) and off (red name). Flipping rewrites
 * the item in that hack's fixed slot and adds the player to, or removes them from, that hack's
 * static collection in HacksManager; a few hacks also apply or remove an effect on the player at
 * once. All texts come from the plugin's config.
 */
package de.aldabex.fakehacks.listener;

import de.aldabex.fakehacks.FakeHacks;
import de.aldabex.fakehacks.utilities.HacksManager;
import de.aldabex.fakehacks.utilities.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Keeps no state of its own: every hack's on/off state lives in HacksManager's static collections,
 * keyed by the Player object.
 */
public class MenuClick_Listener implements Listener
{
	
	@EventHandler
	public void onClick(InventoryClickEvent e) 
	{
		
		// The clicker is cast to Player without a check, because the hacks and messages below need
		// Player methods.
		Player p = (Player) e.getWhoClicked();
		
		// Any NullPointerException in this block is caught and ignored. That covers clicks outside
		// an inventory (null inventory), which are not cancelled, and clicks on empty slots or
		// items without meta, which are cancelled first when they are in the menu.
		try 
		{
			Inventory inv = e.getClickedInventory();
			ItemStack item = e.getCurrentItem();
			
			// The menu is matched only by its exact title, color prefix included. Any other
			// inventory with this title is handled as the menu, and a menu opened under a
			// different title gets no handling at all.
			if("§8Fake-Hacks:".equals(inv.getTitle())) 
			{
				// Every click in this menu is cancelled, so items cannot be taken out. This
				// includes clicks on slots that match no hack.
				e.setCancelled(true);
				
				// Either test is enough: an item of the configured type with any name counts as
				// the close item, and so does any item whose name matches the configured name.
				// There is no return after this block, so the hack blocks below still run for the
				// same click.
				if(item.getType() == Material.getMaterial(FakeHacks.getInstance().getConfig().getInt("menu.close-item.type")) || ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("menu.close-item.name")).equals(item.getItemMeta().getDisplayName())) 
				{
					// "none" is compared without case, so "None" or "NONE" also just close the
					// inventory.
					if(FakeHacks.getInstance().getConfig().getString("menu.close-command").equalsIgnoreCase("none")) 
					{
						
						p.closeInventory();
						
					}
					else 
					{
						
						// The configured text is sent as if the player had typed it, so a value
						// that starts with "/" runs as a command under the player's own
						// permissions. The inventory is not closed in this branch.
						p.chat(FakeHacks.getInstance().getConfig().getString("menu.close-command"));
						
					}
				}
				
				// The same pattern repeats for every hack. When the permission is missing, the
				// no-permission message is sent whatever item was clicked. A player lacking three
				// hack permissions therefore gets three messages on every click in the menu, the
				// close item included.
				if(p.hasPermission("fakehacks.hacks.sprint")) 
				{
					// The "on" test runs before the "off" test. The first test replaces the slot's
					// item, but `item` still refers to the old green-named stack, so the second
					// test fails and one click flips the hack exactly once.
					if(item.getType() == Material.getMaterial(351) && "§aSprint".equals(item.getItemMeta().getDisplayName())) 
					{
						
						// The new item always goes to this hack's fixed slot (9), not to the
						// clicked slot, so the menu's layout must keep the hack there. Damage 8
						// with a red name marks the off state.
						inv.setItem(9, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cSprint").build());
						HacksManager.sprint.remove(p);
						// Leaving the collection only stops future handling, so any sprint already
						// in progress is ended here.
						p.setSprinting(false);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cSprint".equals(item.getItemMeta().getDisplayName())) 
					{
						
						// Damage 10 with a green name marks the on state, which the next click
						// will match in the first test.
						inv.setItem(9, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aSprint").build());
						HacksManager.sprint.add(p);

					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.speed")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aSpeed".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(10, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cSpeed").build());
						HacksManager.speed.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cSpeed".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(10, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aSpeed").build());
						HacksManager.speed.add(p);
						// Walk speed is set to 0.2 when the hack is switched on. The off branch
						// above does not touch walk speed.
						p.setWalkSpeed(0.2f);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.flight")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aFlight".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(11, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFlight").build());
						HacksManager.flight.remove(p);
						// Creative players keep their flight when the hack is switched off.
						// Everyone else is taken out of the air and loses the ability to fly.
						if(!(p.getGameMode() == GameMode.CREATIVE)) 
						{
							p.setFlying(false);
							p.setAllowFlight(false);
						}
						// Fly speed goes back to 0.1 in every game mode, creative included.
						p.setFlySpeed(0.1f);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cFlight".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(11, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFlight").build());

						HacksManager.flight.add(p);
						// This only allows flight; the player starts flying by their own action.
						p.setAllowFlight(true);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.zoot")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aZoot".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(12, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cZoot").build());
						HacksManager.zoot.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cZoot".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(12, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aZoot").build());
						HacksManager.zoot.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.godmode")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aGodMode".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(13, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cGodMode").build());
						HacksManager.godmode.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cGodMode".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(13, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aGodMode").build());
						HacksManager.godmode.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.nofall")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aNoFall".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(14, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cNoFall").build());
						HacksManager.nofall.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cNoFall".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(14, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aNoFall").build());
						HacksManager.nofall.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
	
				if(p.hasPermission("fakehacks.hacks.highjump")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aHighJump".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(15, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cHighJump").build());
						HacksManager.highjump.remove(p);
						// This removes any jump effect the player has, including one that came
						// from somewhere other than this hack.
						p.removePotionEffect(PotionEffectType.JUMP);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cHighJump".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(15, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aHighJump").build());
		
						HacksManager.highjump.add(p);
						p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, FakeHacks.getInstance().getConfig().getInt("hacks.highjump.strenght")));
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
	
				if(p.hasPermission("fakehacks.hacks.novelocity")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aNoVelocity".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(16, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cNoVelocity").build());
						HacksManager.novelocity.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cNoVelocity".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(16, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aNoVelocity").build());
						HacksManager.novelocity.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.antihunger")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aAntiHunger".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(17, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cAntiHunger").build());
						HacksManager.antihunger.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cAntiHunger".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(17, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aAntiHunger").build());
						HacksManager.antihunger.add(p);
						// The food level is filled to 20, a full bar, at the moment the hack is
						// switched on.
						p.setFoodLevel(20);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.fullbright")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aFullBright".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(18, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFullBright").build());
						HacksManager.fullbright.remove(p);
						// Like the jump effect, this removes night vision from any source, not
						// just this hack's.
						p.removePotionEffect(PotionEffectType.NIGHT_VISION);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cFullBright".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(18, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFullBright").build());
						HacksManager.fullbright.add(p);
						// The night vision is given for Integer.MAX_VALUE ticks at amplifier 4.
						p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 4));
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.terrainspeed")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aTerrainSpeed".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(19, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cTerrainSpeed").build());
						HacksManager.terrainspeed.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cTerrainSpeed".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(19, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aTerrainSpeed").build());
						HacksManager.terrainspeed.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.anticactus")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aAntiCactus".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(20, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cAntiCactus").build());
						HacksManager.anticactus.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cAntiCactus".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(20, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aAntiCactus").build());
						HacksManager.anticactus.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.regen")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aRegen".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(21, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cRegen").build());
						HacksManager.regen.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cRegen".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(21, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aRegen").build());
						HacksManager.regen.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.fastbreak")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aFastBreak".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(22, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFastBreak").build());
						HacksManager.fastbreak.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cFastBreak".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(22, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFastBreak").build());
						HacksManager.fastbreak.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.criticals")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aCriticals".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(23, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cCriticals").build());
						HacksManager.criticals.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cCriticals".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(23, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aCriticals").build());
						HacksManager.criticals.add(p);
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.tower")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aTower".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(24, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cTower").build());
						HacksManager.tower.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cTower".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(24, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aTower").build());
						HacksManager.tower.add(p);
						// A small upward push of 0.1 on the y axis is applied once, when the hack
						// is switched on.
						p.setVelocity(new Vector(0, 0.1, 0));
						// The prefix and the "onlyblock" message are joined before color codes are
						// translated, so an "&" code in the prefix carries over into the message.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.onlyblock")));
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
				
				if(p.hasPermission("fakehacks.hacks.scaffold")) 
				{
					if(item.getType() == Material.getMaterial(351) && "§aScaffoldWalk".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(25, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cScaffoldWalk").build());
						HacksManager.scaffold.remove(p);
						
					}
		
					if(item.getType() == Material.getMaterial(351) && "§cScaffoldWalk".equals(item.getItemMeta().getDisplayName())) 
					{
						
						inv.setItem(25, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aScaffoldWalk").build());
						HacksManager.scaffold.add(p);
						// Sends the same "onlyblock" message as Tower, built in the same way.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.onlyblock")));
						
					}
				}
				else 
				{
					
					sendNoPermHack(p);
					
				}
	
				
				
			}
			
		}
		catch(NullPointerException e1) 
		{}
	}
	
	/**
	 * Joins the configured prefix and the "nopermhacks" message, then turns "&" color codes into
	 * section-sign codes. It is called once per hack block the player lacks permission for.
	 */
	private void sendNoPermHack(Player p) 
	{
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("messages.prefix") + FakeHacks.getInstance().getConfig().getString("messages.nopermhacks")));
	}
	
}
