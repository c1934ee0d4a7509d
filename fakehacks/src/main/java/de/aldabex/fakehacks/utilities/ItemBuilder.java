/*
 * Fluent helper that collects a material, amount, damage and display name, then writes them onto a
 * single ItemStack in build. Setters replace invalid input with defaults or keep the previous
 * value instead of failing.
 */
package de.aldabex.fakehacks.utilities;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private Material material;
    private ItemStack item;
    private ItemMeta meta;
    private int amount = 1;
    private int damage = 0;
    private String displayName;

    /**
     * A null material, such as one returned by getMaterial for an unknown id, becomes AIR.
     */
    public ItemBuilder(Material material) {
        if(material == null) {
            material = Material.AIR;
        }
        this.material = material;
        item = new ItemStack(material);
    }

    public ItemBuilder amount(int amount) {
        // Values above the material's max stack size, or 0 and below, reset to 1; for example, 0
        // becomes 1.
        if(amount > material.getMaxStackSize() || amount <= 0) {
            amount = 1;
        }
        this.amount = amount;
        return this;
    }

    public ItemBuilder name(String name) {
        if(name == null) {
            name = "Item";
        }
        displayName = name;
        return this;

    }

    public ItemBuilder damage(int damage) {
        // Only 0 to 98 are stored. Any other value keeps the previous damage, which is 0 by
        // default.
        if(damage >= 0 && damage < 99) {
            this.damage = damage;
        }
        return this;
    }

    /**
     * Sets type, durability and amount, then meta. It returns the same ItemStack field each time,
     * so two build calls give one shared object. If name was never called, displayName is still
     * null when it is set.
     */
    public ItemStack build() {
        item.setType(material);
        item.setDurability((short)damage);
        item.setAmount(amount);
        meta = item.getItemMeta();
        // AIR has no item meta
        if(meta != null) {
            meta.setDisplayName(displayName);
            item.setItemMeta(meta);
        }
        return item;
    }
}
