/*
 * Turns a configured amount into a charge against a player, paid in experience points, experience
 * levels or economy money according to Main.cost_type. Each variant can report whether a player
 * can pay, build a red shortfall message, take the amount and format it for display. The shared
 * bypasses check makes creative-mode operators pass every has check, and every remove skips the
 * charge for them.
 */
package mc.balzarian.ee;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public abstract class Cost {

	public enum CostType {

		XP_POINTS,
		XP_LEVELS,
		ECONOMY

	}

	/**
	 * Chooses the variant from the current Main.cost_type at each call. Since all three enum
	 * values are handled, null is returned only when cost_type itself is null.
	 */
	public static Cost create(int amount) {
		if (Main.cost_type == CostType.XP_POINTS) return new XPPointCost(amount);
		else if (Main.cost_type == CostType.XP_LEVELS) return new XPLevelCost(amount);
		else if (Main.cost_type == CostType.ECONOMY) return new EconomyCost(amount);
		else return null;
	}

	public abstract boolean has(Player player);

	public abstract String insufficient(Player player);

	public abstract void remove(Player player);

	public abstract String price();

	/**
	 * Holds the amount shared by all three variants; it is fixed at construction.
	 */
	private static abstract class AbstractCost extends Cost {

		protected int amount;

		public AbstractCost(int amount) {
			this.amount = amount;
		}

	}

	private static class XPPointCost extends AbstractCost {

		public XPPointCost(int amount) {
			super(amount);
		}

		@Override
		public boolean has(Player player) {
			// Creative-mode operators always pass the check.
			if (bypasses(player)) return true;
			// Compares against total points, including progress towards the next level, not just
			// whole levels.
			int exp = Utils.getExp(player);
			if (exp >= this.amount) return true;
			return false;
		}

		@Override
		public String insufficient(Player player) {
			// Uses the same total as has, so a player with 40 points facing a 50-point cost reads
			// "10 more XP Points"; the plural suffix is dropped only when missing is 1 or less.
			int missing = this.amount - Utils.getExp(player);
			return ChatColor.DARK_RED + "You need " + missing + " more " + ChatColor.DARK_GREEN + "XP Point" + (missing > 1 ? "s" : "") + ChatColor.DARK_RED + "!";
		}

		@Override
		public void remove(Player player) {
			if (bypasses(player)) return;
			// Passes the negated amount to Utils.changeExp, which hands it to giveExp.
			Utils.changeExp(player, -this.amount);
		}

		@Override
		public String price() {
			return ChatColor.DARK_GREEN + "" + this.amount + " XP Point" + (this.amount > 1 ? "s" : "");
		}

	}

	private static class XPLevelCost extends AbstractCost {

		public XPLevelCost(int amount) {
			super(amount);
		}

		@Override
		public boolean has(Player player) {
			if (bypasses(player)) return true;
			int level = player.getLevel();
			if (level >= this.amount) return true;
			return false;
		}

		@Override
		public String insufficient(Player player) {
			int missing = this.amount - player.getLevel();
			return ChatColor.DARK_RED + "You need " + missing + " more " + ChatColor.DARK_GREEN + "XP Level" + (missing > 1 ? "s" : "") + ChatColor.DARK_RED + "!";
		}

		@Override
		public void remove(Player player) {
			if (bypasses(player)) return;
			// Subtracts whole levels only, so only the level number changes.
			player.setLevel(player.getLevel() - this.amount);
		}

		@Override
		public String price() {
			return ChatColor.DARK_GREEN + "" + this.amount + " XP Level" + (this.amount > 1 ? "s" : "");
		}

	}

	private static class EconomyCost extends AbstractCost {

		public EconomyCost(int amount) {
			super(amount);
		}

		@Override
		public boolean has(Player player) {
			if (bypasses(player)) return true;
			// Delegates the balance test to Main.economy.
			return Main.economy.has(player, this.amount);
		}

		@Override
		public String insufficient(Player player) {
			// The balance is a double and the cast truncates, so an amount of 100 against a
			// balance of 40.5 gives 59.5 and shows "$59".
			int missing = (int) (this.amount - Main.economy.getBalance(player));
			return ChatColor.DARK_RED + "You need $" + missing + " more " + "!";
		}

		@Override
		public void remove(Player player) {
			if (bypasses(player)) return;
			Main.economy.withdrawPlayer(player, this.amount);
		}

		@Override
		public String price() {
			return ChatColor.DARK_GREEN + "$" + this.amount;
		}

	}

	// Operators in creative mode are never charged
	private static boolean bypasses(Player player) {
		// Both conditions are required; an operator in survival mode still pays.
		if (player.isOp() && player.getGameMode() == GameMode.CREATIVE) return true;
		return false;
	}

}
