// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

/**
 * A plain array; in Bukkit, Inventory is an interface.
 */
public class Inventory {

	private final ItemStack[] items;

	public Inventory(int size) {
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return this.items.length;
	}

	public ItemStack getItem(int index) {
		return this.items[index];
	}

	public void setItem(int index, ItemStack item) {
		this.items[index] = item;
	}

}
