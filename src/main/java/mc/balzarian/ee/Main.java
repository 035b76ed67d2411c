/*
 * Loads the settings into static fields that the rest of the plugin reads, copying the bundled
 * config.yml out first if none exists.
 */
package mc.balzarian.ee;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import mc.balzarian.ee.Cost.CostType;
import net.milkbowl.vault.economy.Economy;

public class Main extends JavaPlugin {

	public static Main plugin;
	public static CostType cost_type;
	public static Economy economy;
	public static Material material;
	public static String name;
	public static int chance_min;
	public static int chance_max;
	public static int book_min;
	public static int book_max;

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		FileConfiguration config = getConfig();
		cost_type = null;
		// This is a case-sensitive name match, so an unknown or missing value leaves cost_type
		// null.
		for (CostType type : CostType.values()) if (type.name().equals(config.getString("cost_type"))) cost_type = type;
		// The economy is looked up only for ECONOMY; otherwise the economy field keeps its
		// previous value.
		if (cost_type == CostType.ECONOMY) economy = Bukkit.getServicesManager().load(Economy.class);
		// Throws on an unknown or missing name, before any numeric setting is read.
		material = Material.valueOf(config.getString("material"));
		name = config.getString("name");
		chance_min = config.getInt("chance_min");
		chance_max = config.getInt("chance_max");
		book_min = config.getInt("book_min");
		book_max = config.getInt("book_max");
	}

}
