/*
 * Plugin entry point. On enable it stores a static instance, writes the default config values to
 * disk and registers the fakehacks command executor. It then registers the menu, chat and per-hack
 * listeners, empties the HacksManager per-hack collections and restores the movement speeds of
 * online players. Other classes reach the config and plugin description through getInstance(), so
 * the instance must be set before any command or listener runs. The config defaults supply the
 * message texts and tuning values that the handlers read.
 */
package de.aldabex.fakehacks;

import de.aldabex.fakehacks.command.FakeHacks_Command;
import de.aldabex.fakehacks.listener.Chat_Listener;
import de.aldabex.fakehacks.listener.MenuClick_Listener;
import de.aldabex.fakehacks.listener.hacks.AntiCactus;
import de.aldabex.fakehacks.listener.hacks.AntiHunger;
import de.aldabex.fakehacks.listener.hacks.Criticals;
import de.aldabex.fakehacks.listener.hacks.FastBreak;
import de.aldabex.fakehacks.listener.hacks.Flight;
import de.aldabex.fakehacks.listener.hacks.FullBright;
import de.aldabex.fakehacks.listener.hacks.GodMode;
import de.aldabex.fakehacks.listener.hacks.HighJump;
import de.aldabex.fakehacks.listener.hacks.NoFall;
import de.aldabex.fakehacks.listener.hacks.NoVelocity;
import de.aldabex.fakehacks.listener.hacks.Regen;
import de.aldabex.fakehacks.listener.hacks.Scaffold;
import de.aldabex.fakehacks.listener.hacks.Speed;
import de.aldabex.fakehacks.listener.hacks.Spider;
import de.aldabex.fakehacks.listener.hacks.Sprint;
import de.aldabex.fakehacks.listener.hacks.TerrainSpeed;
import de.aldabex.fakehacks.listener.hacks.Tower;
import de.aldabex.fakehacks.listener.hacks.Zoot;
import de.aldabex.fakehacks.utilities.HacksManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FakeHacks extends JavaPlugin {
	
/**
 * Fetched when the plugin object is constructed, before onEnable; onEnable passes it to
 * registerListener instead of looking it up again.
 */
private PluginManager pluginManager = Bukkit.getPluginManager();
/**
 * Assigned in onEnable and returned by getInstance; it stays null until the server enables the
 * plugin.
 */
private static FakeHacks instance;

	public void onEnable(){
		// Set first so that anything calling getInstance during the rest of the startup already
		// sees this plugin.
		instance = this;
		// Loading the config before the command and listeners are registered means the message and
		// tuning keys exist by the time any handler reads them.
		loadConfig();
		System.out.println("[FakeHacks] Thank you for using my plugin.");
		System.out.println("[FakeHacks] Plugin by Marvek | Version: " + getDescription().getVersion());
		registerCommands();
		registerListener(pluginManager);
		setup();	
	}	
	
	public void onDisable(){
		System.out.println("[FakeHacks] Thank you for using my plugin.");
	}
	
	private void registerCommands(){
		// getCommand returns null when the command is not declared in the plugin descriptor, so
		// this line relies on that entry.
		getCommand("fakehacks").setExecutor(new FakeHacks_Command());
	}
	
	/**
	 * Each listener is registered once with this plugin as owner, so Bukkit stops calling it when
	 * the plugin is disabled.
	 */
	private void registerListener(PluginManager pmIn){
		pmIn.registerEvents(new MenuClick_Listener(), this);
		pmIn.registerEvents(new Chat_Listener(), this);
		pmIn.registerEvents(new AntiCactus(), this);
		pmIn.registerEvents(new AntiHunger(), this);
		pmIn.registerEvents(new Flight(), this);
		pmIn.registerEvents(new FullBright(), this);
		pmIn.registerEvents(new GodMode(), this);
		pmIn.registerEvents(new HighJump(), this);
		pmIn.registerEvents(new NoFall(), this);
		pmIn.registerEvents(new NoVelocity(), this);
		pmIn.registerEvents(new Regen(), this);
		pmIn.registerEvents(new Speed(), this);
		pmIn.registerEvents(new Sprint(), this);
		pmIn.registerEvents(new TerrainSpeed(), this);
		pmIn.registerEvents(new Zoot(), this);
		pmIn.registerEvents(new FastBreak(), this);
		pmIn.registerEvents(new Criticals(), this);
		pmIn.registerEvents(new Tower(), this);
		pmIn.registerEvents(new Scaffold(), this);
		pmIn.registerEvents(new Spider(), this);
	}
	
	/**
	 * Starts from a state where no player has a hack switched on, by emptying the static
	 * HacksManager collections.
	 */
	private void setup(){
		HacksManager.anticactus.clear();
		HacksManager.antihunger.clear();
		HacksManager.criticals.clear();
		HacksManager.fastbreak.clear();
		HacksManager.flight.clear();
		HacksManager.fullbright.clear();
		HacksManager.godmode.clear();
		HacksManager.highjump.clear();
		HacksManager.nofall.clear();
		HacksManager.novelocity.clear();
		HacksManager.regen.clear();
		HacksManager.speed.clear();
		HacksManager.sprint.clear();
		HacksManager.terrainspeed.clear();
		HacksManager.zoot.clear();
		HacksManager.tower.clear();
		HacksManager.scaffold.clear();
		HacksManager.fastswim.clear();
		HacksManager.noslowdown.clear();
		
		for(Player all : Bukkit.getOnlinePlayers()){
			// 0.2 and 0.1 are Bukkit's default walk and fly speeds, so any speed a hack left on a
			// player who is still online is undone.
			all.setWalkSpeed(0.2f);
			all.setFlySpeed(0.1f);
		}
	}
	
	private void loadConfig() {
		// addDefault only records in-memory defaults; copyDefaults(true) and saveConfig below
		// write each missing key into config.yml without overwriting values already there. Message
		// texts use '&' colour codes that are translated when sent.
		getConfig().addDefault("messages.prefix", "&8[&bFakeHacks&8] &7");
		getConfig().addDefault("messages.nopermhacks", "&7You have no permission to use this hack.");
		getConfig().addDefault("messages.noperm", "&cYou have no permission to use this command.");
		getConfig().addDefault("messages.reset", "&7All Hacks got resetted!");
		getConfig().addDefault("messages.onlyblock", "&7This hack only works if you have blocks in the hand.");
		getConfig().addDefault("messages.reloaded", "&7Plugin-Config succesfully reloaded.");
		
		getConfig().addDefault("hacks.speed.speed", 0.5);
		getConfig().addDefault("hacks.flight.speed", 0.3);
		getConfig().addDefault("hacks.flight.motion-down", 0.1);
		getConfig().addDefault("hacks.flight.damage", 0.0);
		getConfig().addDefault("hacks.criticals.damage", 0.5);
		getConfig().addDefault("hacks.criticals.particles.enabled", true);
		getConfig().addDefault("hacks.criticals.particles.amount", 10);
		getConfig().addDefault("hacks.tower.motion-y", 0.42);
		getConfig().addDefault("hacks.tower.safe-mode", true);
		getConfig().addDefault("hacks.scaffold.safe-mode", true);
		getConfig().addDefault("hacks.terrainspeed.ladder.speed", 0.3);
		getConfig().addDefault("hacks.terrainspeed.ice.speed", 0.45f);
		getConfig().addDefault("hacks.highjump.strenght", 1);
		getConfig().addDefault("hacks.godmode.damage", 0.0);
		getConfig().addDefault("hacks.novelocity.y", 0);
		getConfig().addDefault("hacks.novelocity.xz", 0);
		getConfig().addDefault("hacks.novelocity.reverse", false);
		getConfig().addDefault("hacks.zoot.fire", true);
		getConfig().addDefault("hacks.zoot.wither", true);
		getConfig().addDefault("hacks.zoot.poison", true);
		getConfig().addDefault("hacks.zoot.hunger", true);
		getConfig().addDefault("hacks.nofall.damage", 0.0);
		getConfig().addDefault("hacks.fastbreak.instant", true);
		
		getConfig().addDefault("menu.close-command", "none");
		getConfig().addDefault("menu.close-item.name", "&cClose");
		getConfig().addDefault("menu.close-item.type", 166);
		
		getConfig().options().copyDefaults(true);
		// The header is written at the top of config.yml by the saveConfig call that follows.
		getConfig().options().header("FakeHacks-Plugin Configuration:");
		
		saveConfig();
	}
	
	/**
	 * Returns the plugin typed as Plugin, so callers reach getConfig and getDescription through
	 * the Bukkit interface; null before onEnable.
	 */
	public static Plugin getInstance(){
		return instance;
	}
}
