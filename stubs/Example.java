// Example start: plays the server's part for one purchase. Arguments: LEVELS MONEY PRICE.
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import mc.balzarian.ee.Cost;
import net.milkbowl.vault.economy.Economy;

public class Example {

	public static void main(String[] args) throws Exception {
		Economy economy = new Economy();
		Bukkit.getServicesManager().register(Economy.class, economy);
		Map<String, Object> description = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		Player player = new Player();
		player.setLevel(Integer.parseInt(args[0]));
		economy.depositPlayer(player, Double.parseDouble(args[1]));
		Cost cost = Cost.create(Integer.parseInt(args[2]));
		if (cost == null) {
			System.out.println("No such cost_type");
			return;
		}
		System.out.println("Price: " + ChatColor.stripColor(cost.price()));
		if (!cost.has(player)) {
			System.out.println(ChatColor.stripColor(cost.insufficient(player)));
			return;
		}
		cost.remove(player);
		System.out.println("Left: " + player.getLevel() + " levels, bar " + player.getExp() + ", $" + economy.getBalance(player));
	}

}
