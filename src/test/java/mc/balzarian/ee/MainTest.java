/*
 * Tests how Main.onEnable reads config.yml and how each Cost kind checks, describes and takes a
 * price. enable drives Main through the real file: it restores the shipped config, swaps its
 * cost_type line and enables again. The cost helper instead sets Main.cost_type directly before
 * calling Cost.create. All tests share Main's static fields and the file under plugins/EE, so each
 * test sets what it reads.
 */
package mc.balzarian.ee;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

import mc.balzarian.ee.Cost.CostType;
import net.milkbowl.vault.economy.Economy;

public class MainTest {

	private static final Path CONFIG = Paths.get("plugins/EE/config.yml");

	private final Player player = new Player();

	private static void enable(String costType) throws Exception {
		// Deleting first makes saveDefaultConfig copy the shipped file again.
		Files.deleteIfExists(CONFIG);
		new Main().onEnable();
		String config = new String(Files.readAllBytes(CONFIG));
		Files.write(CONFIG, config.replace("cost_type: XP_LEVELS", "cost_type: " + costType).getBytes());
		// A second enable is needed because the first one read the file before the edit.
		new Main().onEnable();
	}

	@Test
	public void startReadsShippedConfig() throws Exception {
		enable("XP_LEVELS");
		assertEquals(CostType.XP_LEVELS, Main.cost_type);
		assertEquals(Material.PAPER, Main.material);
		assertEquals("Extractor", Main.name);
		assertArrayEquals(new int[] {20, 80, 50, 100}, new int[] {Main.chance_min, Main.chance_max, Main.book_min, Main.book_max});
	}

	@Test
	public void costTypeFromConfig() throws Exception {
		enable("GOLD");
		// GOLD names no CostType, so cost_type stays null.
		assertNull(Main.cost_type);
		assertNull(Cost.create(5));
		Economy economy = new Economy();
		Bukkit.getServicesManager().register(Economy.class, economy);
		// The economy must be registered before this enable, the only point where Main looks it
		// up.
		enable("ECONOMY");
		assertSame(economy, Main.economy);
	}

	private static Cost cost(CostType type, int amount) {
		Main.cost_type = type;
		return Cost.create(amount);
	}

	@Test
	public void xpLevels() {
		Cost cost = cost(CostType.XP_LEVELS, 5);
		this.player.setLevel(4);
		assertFalse(cost.has(this.player));
		// Level 4 against a price of 5 is 1 short and singular; level 3 is 2 short and plural.
		assertEquals("§4You need 1 more §2XP Level§4!", cost.insufficient(this.player));
		this.player.setLevel(3);
		assertEquals("§4You need 2 more §2XP Levels§4!", cost.insufficient(this.player));
		this.player.setLevel(7);
		this.player.setExp(0.5f);
		assertTrue(cost.has(this.player));
		cost.remove(this.player);
		assertEquals(2, this.player.getLevel());
		assertEquals(0.5f, this.player.getExp(), 0);
		assertEquals("§25 XP Levels", cost.price());
	}

	@Test
	public void xpPointsAcrossLevelBoundary() {
		this.player.setLevel(16);
		this.player.setExp(0.5f);
		int before = Utils.getExp(this.player);
		// Level 16 half full holds 21 of 42 points, so taking 30 crosses down into level 15.
		cost(CostType.XP_POINTS, 30).remove(this.player);
		assertEquals(15, this.player.getLevel());
		assertEquals(before - 30, Utils.getExp(this.player));
	}

	@Test
	public void economy() {
		Main.economy = new Economy();
		Main.economy.depositPlayer(this.player, 12.75);
		Cost cost = cost(CostType.ECONOMY, 50);
		assertFalse(cost.has(this.player));
		// 12.75 against 50 leaves 37.25 short, and the message shows 37.
		assertEquals("§4You need $37 more !", cost.insufficient(this.player));
		cost.remove(this.player);
		assertEquals(-37.25, Main.economy.getBalance(this.player), 0);
	}

	@Test
	public void onlyCreativeOperatorsPassWithNothing() {
		Cost cost = cost(CostType.XP_LEVELS, 5);
		this.player.setOp(true);
		// Op alone fails; an op in creative passes with no levels, and remove then leaves level 0.
		assertFalse(cost.has(this.player));
		this.player.setGameMode(GameMode.CREATIVE);
		assertTrue(cost.has(this.player));
		cost.remove(this.player);
		assertEquals(0, this.player.getLevel());
		this.player.setOp(false);
		assertFalse(cost.has(this.player));
	}

}
