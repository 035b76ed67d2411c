// Stand-in for a player on the server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;

/**
 * A plain class with setters; in Bukkit, Player is an interface the server implements.
 */
public class Player {

	private final Inventory inventory = new Inventory(41);
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private float exp;

	public boolean isOp() {
		return this.op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return this.gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return this.exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public void giveExp(int amount) {
		int points = Math.round(this.exp * toNext()) + amount;
		while (points < 0 && this.level > 0) {
			this.level--;
			points += toNext();
		}
		while (points >= toNext()) {
			points -= toNext();
			this.level++;
		}
		this.exp = (float) Math.max(0, points) / toNext();
	}

	private int toNext() {
		return this.level <= 15 ? 2 * this.level + 7 : this.level <= 30 ? 5 * this.level - 38 : 9 * this.level - 158;
	}

}
