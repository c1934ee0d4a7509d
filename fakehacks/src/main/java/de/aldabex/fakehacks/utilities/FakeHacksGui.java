/*
 * Builds and opens a 36-slot chest menu that shows, for one player, which of seventeen named
 * toggles are on. Every slot is first covered with a filler pane. Slots 9 to 25 are then
 * overwritten with one item per toggle, each chosen by whether the player is in the matching
 * HacksManager list. Slot 35 gets a close item described by the plugin config. The static step
 * counter drives the toggle rows and is shared by every call, so it must be 0 when openGui starts;
 * it is set back to 0 after the menu opens.
 */
package de.aldabex.fakehacks.utilities;

import de.aldabex.fakehacks.FakeHacks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Has no instance state; its only state is the static step counter, used by openGui.
 */
public class FakeHacksGui {

    /**
     * Row counter for openGui. Because it is static, one value serves every player and every call.
     * A start value of 5, for example, skips the blocks for steps 0 to 4, so slots 9 to 13 keep
     * showing the filler pane.
     */
    public static int step;

    /**
     * A new inventory is built on each call, so the items reflect the player's list membership at
     * the moment of the call.
     */
    public static void openGui(Player player) {
        // No holder is passed. Thirty-six slots give four rows of nine, numbered 0 to 35.
        Inventory gui = Bukkit.createInventory(null, 36, "§8Fake-Hacks:");

        // Puts the same filler pane in every slot first, so any slot not set later still shows it.
        // The setItem calls below replace the pane in their slots.
        for(int x = 0; x < 36; x++) {
            gui.setItem(x, new ItemBuilder(Material.STAINED_GLASS_PANE).damage(7).name("§8").build());
        }

        // Each block runs only when step equals its own number, then increments it. In one call
        // the steps therefore run in order 0 to 16 and fill slots 9 + step, e.g. step 0 fills
        // slot 9 and step 16 fills slot 25. If a step is reordered or an increment removed, every
        // later step is skipped.
        if(step == 0) {
            // A player in the list gets damage 10 and a §a name; one not in the list gets damage 8
            // and a §c name. Every row below follows this pattern with its own list and slot.
            if(HacksManager.sprint.contains(player)) {
                gui.setItem(9, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aSprint").build());
            } else {
                gui.setItem(9, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cSprint").build());
            }
            step++;
        }

        if(step == 1) {
            if(HacksManager.speed.contains(player)) {
                gui.setItem(10, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aSpeed").build());
            } else {
                gui.setItem(10, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cSpeed").build());
            }
            step++;
        }
        if(step == 2) {
            if(HacksManager.flight.contains(player)) {
                gui.setItem(11, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFlight").build());
            } else {
                gui.setItem(11, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFlight").build());
            }
            step++;
        }


        if(step == 3) {
            if(HacksManager.zoot.contains(player)) {
                gui.setItem(12, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aZoot").build());
            } else {
                gui.setItem(12, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cZoot").build());
            }
            step++;
        }


        if(step == 4) {
            if(HacksManager.godmode.contains(player)) {
                gui.setItem(13, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aGodMode").build());
            } else {
                gui.setItem(13, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cGodMode").build());
            }
            step++;
        }


        if(step == 5) {
            if(HacksManager.nofall.contains(player)) {
                gui.setItem(14, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aNoFall").build());
            } else {
                gui.setItem(14, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cNoFall").build());
            }
            step++;
        }


        if(step == 6) {
            if(HacksManager.highjump.contains(player)) {
                gui.setItem(15, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aHighJump").build());
            } else {
                gui.setItem(15, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cHighJump").build());
            }
            step++;
        }


        if(step == 7) {
            if(HacksManager.novelocity.contains(player)) {
                gui.setItem(16, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aNoVelocity").build());
            } else {
                gui.setItem(16, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cNoVelocity").build());
            }
            step++;
        }


        if(step == 8) {
            if(HacksManager.antihunger.contains(player)) {
                gui.setItem(17, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aAntiHunger").build());
            } else {
                gui.setItem(17, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cAntiHunger").build());
            }
            step++;
        }


        if(step == 9) {
            if(HacksManager.fullbright.contains(player)) {
                gui.setItem(18, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFullBright").build());
            } else {
                gui.setItem(18, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFullBright").build());
            }
            step++;
        }


        if(step == 10) {
            if(HacksManager.terrainspeed.contains(player)) {
                gui.setItem(19, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aTerrainSpeed").build());
            } else {
                gui.setItem(19, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cTerrainSpeed").build());
            }
            step++;
        }


        if(step == 11) {
            if(HacksManager.anticactus.contains(player)) {
                gui.setItem(20, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aAntiCactus").build());
            } else {
                gui.setItem(20, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cAntiCactus").build());
            }
            step++;
        }


        if(step == 12) {
            if(HacksManager.regen.contains(player)) {
                gui.setItem(21, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aRegen").build());
            } else {
                gui.setItem(21, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cRegen").build());
            }
            step++;
        }


        if(step == 13) {
            if(HacksManager.fastbreak.contains(player)) {
                gui.setItem(22, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aFastBreak").build());
            } else {
                gui.setItem(22, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cFastBreak").build());
            }
            step++;
        }


        if(step == 14) {
            if(HacksManager.criticals.contains(player)) {
                gui.setItem(23, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aCriticals").build());
            } else {
                gui.setItem(23, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cCriticals").build());
            }
            step++;
        }


        if(step == 15) {
            if(HacksManager.tower.contains(player)) {
                gui.setItem(24, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aTower").build());
            } else {
                gui.setItem(24, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cTower").build());
            }
            step++;
        }


        // Last toggle row: step 16 fills slot 25, and step is 17 once this block finishes.
        if(step == 16) {
            if(HacksManager.scaffold.contains(player)) {
                gui.setItem(25, new ItemBuilder(Material.getMaterial(351)).damage(10).name("§aScaffoldWalk").build());
            } else {
                gui.setItem(25, new ItemBuilder(Material.getMaterial(351)).damage(8).name("§cScaffoldWalk").build());
            }
            step++;
        }


        // Slot 35, the last slot, gets the close item. menu.close-item.type is read as a numeric
        // id for getMaterial, and & codes in the configured name become section-sign codes. If the
        // id matches no material, ItemBuilder falls back to AIR.
        gui.setItem(35, new ItemBuilder(Material.getMaterial(FakeHacks.getInstance().getConfig().getInt("menu.close-item.type"))).name(ChatColor.translateAlternateColorCodes('&', FakeHacks.getInstance().getConfig().getString("menu.close-item.name"))).build());

        // The menu is opened before step is reset. If anything above throws, step keeps its
        // partial value, and the next call skips every step below that value.
        player.openInventory(gui);
        // After a full run step is 17. Resetting it lets the next call start again at row 0.
        step = 0;
    }
}
