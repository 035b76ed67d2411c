// Stand-in for the Bukkit API's Material: only the materials this project, its example and tests use.
package org.bukkit;

public enum Material {

	AIR,
	PAPER,
	BOOK

}
