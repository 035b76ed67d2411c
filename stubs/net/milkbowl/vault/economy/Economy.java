// Stand-in for Vault's economy: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {

	private final Map<Player, Double> balances = new HashMap<>();

	public boolean has(Player player, double amount) {
		return getBalance(player) >= amount;
	}

	public double getBalance(Player player) {
		return this.balances.getOrDefault(player, 0.0);
	}

	/**
	 * Returns nothing and never refuses; Vault's version returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount) {
		depositPlayer(player, -amount);
	}

	public void depositPlayer(Player player, double amount) {
		this.balances.put(player, getBalance(player) + amount);
	}

}
