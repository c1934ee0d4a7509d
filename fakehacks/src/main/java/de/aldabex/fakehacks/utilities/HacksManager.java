/*
 * Keeps one static player list per toggle; FakeHacksGui calls contains on these lists to decide
 * whether a row shows as on. The lists live as long as the class is loaded, and nothing here stops
 * duplicates: a player added twice is still contained after one remove, because ArrayList.remove
 * drops only the first match.
 */
package de.aldabex.fakehacks.utilities;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class HacksManager {

    /**
     * Membership in a list means that toggle counts as on for the player. contains scans the list
     * linearly, so lookup cost grows with the number of entries.
     */
    public static ArrayList<Player> sprint = new ArrayList<Player>();
    public static ArrayList<Player> speed = new ArrayList<Player>();
    public static ArrayList<Player> flight = new ArrayList<Player>();
    public static ArrayList<Player> zoot = new ArrayList<Player>();
    public static ArrayList<Player> godmode = new ArrayList<Player>();
    public static ArrayList<Player> nofall = new ArrayList<Player>();
    public static ArrayList<Player> highjump = new ArrayList<Player>();
    public static ArrayList<Player> novelocity = new ArrayList<Player>();
    public static ArrayList<Player> antihunger = new ArrayList<Player>();
    public static ArrayList<Player> fullbright = new ArrayList<Player>();
    public static ArrayList<Player> terrainspeed = new ArrayList<Player>();
    public static ArrayList<Player> anticactus = new ArrayList<Player>();
    public static ArrayList<Player> regen = new ArrayList<Player>();
    public static ArrayList<Player> fastbreak = new ArrayList<Player>();
    public static ArrayList<Player> criticals = new ArrayList<Player>();
    public static ArrayList<Player> tower = new ArrayList<Player>();
    public static ArrayList<Player> scaffold = new ArrayList<Player>();
    public static ArrayList<Player> fastswim = new ArrayList<Player>();
    public static ArrayList<Player> noslowdown = new ArrayList<Player>();
    public static ArrayList<Player> spider = new ArrayList<Player>();

}
