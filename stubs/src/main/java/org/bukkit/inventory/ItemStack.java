// Stand-in for Bukkit's ItemStack: an item by its numeric type id, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final int type;
	private ItemMeta meta;

	public ItemStack(int type) {
		this.type = type;
		meta = type == Material.SKULL_ITEM.getId() ? new SkullMeta() : new ItemMeta();
	}

	public ItemStack(Material type, int amount, short damage) {
		// Amount and damage are dropped, unlike Bukkit.
		this(type.getId());
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getTypeId() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return type == 0 ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}
}
