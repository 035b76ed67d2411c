// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {

	DARK_GREEN('2'),
	DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String input) {
		// Drops § and any following character; Bukkit strips only color codes.
		return input.replaceAll("§.", "");
	}

	@Override
	public String toString() {
		return "§" + this.code;
	}

}
