/*
 * Shared helpers: recognising the extractor item by material and display name, reading and rolling
 * chance percentages, and measuring free inventory space. It also converts between experience
 * levels and total experience points with piecewise formulas. Cost uses those conversions to check
 * and deduct point costs. It also parses numbers, rolls percentage checks and runs a delayed
 * asynchronous update lookup.
 */
package mc.balzarian.ee;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Utils {
	
	public static final Random R = new Random();
	
	/**
	 * An item counts as an extractor only if its material equals Main.material and its display
	 * name equals Main.name, ignoring case.
	 */
	public static boolean isExtractor(ItemStack item) {
		if (item == null) return false;
		if (item.getType() != Main.material) return false;
		if (!item.hasItemMeta()) return false;
		if (!item.getItemMeta().hasDisplayName()) return false;
		if (!item.getItemMeta().getDisplayName().equalsIgnoreCase(Main.name)) return false;
		return true;
	}
	
	/**
	 * Reads the first lore line containing "Chance:", strips colours and keeps the text between
	 * "Chance: " and "%", so "Chance: 75%" yields 75. No item, no lore, no matching line or a
	 * non-integer value all give 100.
	 */
	public static int getChance(ItemStack item) {
		if (item == null) return 100;
		List<String> lore = item.getItemMeta().getLore();
		if (lore == null) return 100;
		for (String s : lore) {
			if (s.contains("Chance:")) {
				s = ChatColor.stripColor(s);
				s = s.split("Chance: ")[1];
				s = s.split("%")[0];
				if (!isInteger(s)) return 100;
				return Integer.parseInt(s);
			}
		}
		return 100;
	}
	
	/**
	 * Handles the edge cases first: min of 100 or more gives 100, max of 0 or less gives 0, equal
	 * bounds give min, inverted bounds give 100. Otherwise the result runs from min+1 to max; with
	 * min 20 and max 50, nextInt(30) yields 0–29, so 21–50.
	 */
	public static int generateChance() {
		int min = Main.chance_min;
		int max = Main.chance_max;
		if (min >= 100) return 100;
		if (max <= 0) return 0;
		if (min == max) return min;
		if (min > max) return 100;
		return new Random().nextInt(max - min) + min + 1;
	}
	
	/**
	 * Same rules as generateChance, using the book bounds.
	 */
	public static int generateBookChance() {
		int min = Main.book_min;
		int max = Main.book_max;
		if (min >= 100) return 100;
		if (max <= 0) return 0;
		if (min == max) return min;
		if (min > max) return 100;
		return new Random().nextInt(max - min) + min + 1;
	}
	
	public static boolean isFull(Player player) {
		Inventory inv = player.getInventory();
		// Scans every slot up to getSize, while both free methods scan only slots 0–35.
		for (int i = 0; i < inv.getSize(); i++) if (isNull(inv.getItem(i))) return false;
		return true;
	}
	
	/**
	 * Assumes a stack limit of 64. An empty slot adds 64 and a matching stack of 10 adds 54.
	 */
	public static int free(Player player, ItemStack item) {
		Inventory inv = player.getInventory();
		int amount = 0;
		for (int i = 0; i < 36; i++) {
			ItemStack itemstack = inv.getItem(i);
			if (isNull(itemstack)) {amount = amount + 64;} else if (itemstack.isSimilar(item)) {amount = amount + 64 - itemstack.getAmount();}
		}
		return amount;
	}
	
	public static int free(Player player) {
		Inventory inv = player.getInventory();
		int amount = 0;
		for (int i = 0; i < 36; i++) {
			ItemStack itemstack = inv.getItem(i);
			// Counts empty slots only; partial stacks add nothing.
			if (isNull(itemstack)) {amount++;}
		}
		return amount;
	}
	
	public static void changeExp(Player player, int exp) {
		player.giveExp(exp);
	}
	
	// Total experience points, including progress towards the next level
	public static int getExp(Player player) {
		int level = player.getLevel();
		int exp = getExpAtLevel(level);
		int expToLevel = getExpToLevelUp(level);
		// Example: level 5 at half progress gives 55 from getExpAtLevel plus round(17 × 0.5) = 9,
		// so 64 points.
		exp += Math.round(expToLevel * player.getExp());
		return exp;
	}
	
	/**
	 * Total points needed to reach a level from zero; level 20 gives 1000 − 810 + 360 = 550.
	 */
	public static int getExpAtLevel(int level){
	    if(level <= 16) return (level * level) + (6 * level);
	    else if(level <= 31) return 	(int) ((2.5 * (level * level)) - (40.5 * level) + 360);
	    else return (int) ((4.5 * (level * level)) - (162.5 * level) + 2220);
	}
	
	/**
	 * Points needed to go from this level to the next; level 15 needs 37, level 16 needs 42.
	 */
	public static int getExpToLevelUp(int level){
	    if(level <= 15) return (2*level) + 7;
	    else if(level <= 30) return (5*level) - 38;
	    else return (9*level) - 158;
	}
	
	// Prefixes every character with a color code marker so the text is invisible in chat
	public static String hide(String s) {
		String hidden = "";
		for (char c : s.toCharArray()) {hidden = hidden + "§" + c;}
		return hidden;
	}
	
	public static boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
	
	public static boolean isDouble(String s) {
		try {
			Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
	
	public static boolean isNull(ItemStack item) {
		if (item == null) return true;
		// Air stacks count as empty, just like null.
		if (item.getType() == Material.AIR) return true;
		return false;
	}
	
	public static boolean chance(double chance) {
		// nextDouble lies in [0, 1), so a chance of 100 or more always succeeds and 0 or less
		// never does.
		double q = new Random().nextDouble();
		double c = chance/100;
		if (q < c) return true;
		return false;
	}
	
	// Asynchronously fetches the latest published version of the given Spigot resource
	public static void check(int id, Consumer<String> action) {
		new BukkitRunnable() {
			@Override
			public void run() {
				// Only the first whitespace-delimited token is passed on, and the action runs on
				// the asynchronous thread. An IOException is swallowed, so the action is then
				// never called. The task starts 50 ticks after scheduling.
				try (InputStream is = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + id).openStream(); Scanner sc = new Scanner(is)) {
					if (sc.hasNext()) action.accept(sc.next());
				} catch (IOException e) {}
			}
		}.runTaskLaterAsynchronously(Main.plugin, 50);
	}

}
