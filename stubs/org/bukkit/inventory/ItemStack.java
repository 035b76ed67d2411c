// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return this.type;
	}

	public int getAmount() {
		return this.amount;
	}

	public boolean hasItemMeta() {
		return this.meta != null;
	}

	public ItemMeta getItemMeta() {
		// Hands back the stored meta itself; Bukkit returns a copy, so changes need setItemMeta.
		return this.meta == null ? new ItemMeta() : this.meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean isSimilar(ItemStack item) {
		return item != null && item.type == this.type && Objects.equals(item.meta, this.meta);
	}

}
