/*
 * Checks Utils against hand-worked values: spotting the extractor item, reading a chance from
 * lore, random draws within configured bounds, inventory room, experience totals, § hiding and the
 * background update check. Utils reads its settings from Main's static fields, so tests set those
 * first.
 */
package mc.balzarian.ee;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class UtilsTest {

	private static ItemStack item(Material type, String name, String... lore) {
		ItemStack item = new ItemStack(type, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	@Test
	public void extractorAndChance() {
		Main.material = Material.PAPER;
		Main.name = "Extractor";
		// The name match ignores case, but the material must match, and an item with no name
		// fails.
		assertTrue(Utils.isExtractor(item(Material.PAPER, "eXTRACTOR")));
		assertFalse(Utils.isExtractor(item(Material.BOOK, "Extractor")));
		assertFalse(Utils.isExtractor(item(Material.PAPER, null)));
		assertFalse(Utils.isExtractor(new ItemStack(Material.PAPER, 1)));
		// 75 is read despite the § codes; a line with no number, or no lore at all, gives 100.
		assertEquals(75, Utils.getChance(item(Material.PAPER, null, "Rare", "§2Chance: §475%")));
		assertEquals(100, Utils.getChance(new ItemStack(Material.PAPER, 1)));
		assertEquals(100, Utils.getChance(item(Material.PAPER, null, "Chance: many%")));
	}

	private static void range(int min, int max) {
		Main.chance_min = Main.book_min = min;
		Main.chance_max = Main.book_max = max;
	}

	@Test
	public void rolls() {
		// Rows are min, max and the only allowed result: draws stay within 0..100, equal bounds
		// give that bound, and min above max gives 100.
		int[][] edges = {{100, 120, 100}, {-5, 0, 0}, {40, 40, 40}, {60, 30, 100}};
		for (int[] edge : edges) {
			range(edge[0], edge[1]);
			assertEquals(edge[2], Utils.generateChance());
			assertEquals(edge[2], Utils.generateBookChance());
		}
		// 200 draws from 20..23 must give exactly 21, 22 and 23, so the minimum itself is never
		// drawn.
		range(20, 23);
		Set<Integer> drawn = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			drawn.add(Utils.generateChance());
			drawn.add(Utils.generateBookChance());
			assertTrue(Utils.chance(100));
			assertFalse(Utils.chance(0));
		}
		assertEquals(new HashSet<>(Arrays.asList(21, 22, 23)), drawn);
	}

	@Test
	public void inventoryRoom() {
		Player player = new Player();
		Inventory inventory = player.getInventory();
		for (int i = 0; i < 41; i++) inventory.setItem(i, new ItemStack(Material.BOOK, 1));
		assertTrue(Utils.isFull(player));
		inventory.setItem(40, null);
		assertFalse(Utils.isFull(player));
		// Slot 40 is empty, yet free counts 0, so that slot is not counted as room.
		assertEquals(0, Utils.free(player));
		inventory.setItem(3, new ItemStack(Material.AIR, 1));
		inventory.setItem(5, new ItemStack(Material.PAPER, 60));
		assertEquals(1, Utils.free(player));
		// 68 is 64 for the AIR slot plus 4 more on the matching stack of 60.
		assertEquals(68, Utils.free(player, new ItemStack(Material.PAPER, 1)));
	}

	@Test
	public void experienceAndHide() {
		Player player = new Player();
		player.setLevel(5);
		player.setExp(0.5f);
		// 55 points reach level 5, and adding half of 17 gives 63.5, reported as 64.
		assertEquals(64, Utils.getExp(player));
		int[] levels = {15, 16, 17, 30, 31, 32};
		// The levels straddle 15-16 and 30-31, where the cost per level changes formula.
		assertArrayEquals(new int[] {315, 352, 394, 1395, 1507, 1628}, IntStream.of(levels).map(Utils::getExpAtLevel).toArray());
		assertArrayEquals(new int[] {37, 42, 47, 112, 121, 130}, IntStream.of(levels).map(Utils::getExpToLevelUp).toArray());
		assertEquals("§a§b", Utils.hide("ab"));
	}

	@Test
	public void updateCheckHandsOnFirstWordOffThread() throws Exception {
		Path answer = Files.createTempFile("update", ".txt");
		Files.write(answer, "2.1 released".getBytes());
		// The JVM accepts this factory only once; afterwards https URLs read the temp file.
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				return answer.toUri().toURL().openConnection();
			}
		});
		Thread caller = Thread.currentThread();
		CompletableFuture<String> reply = new CompletableFuture<>();
		// Null reaches the future if the callback runs on the caller's thread, so the test also
		// proves check does its work elsewhere.
		Utils.check(42, word -> reply.complete(Thread.currentThread() == caller ? null : word));
		assertEquals("2.1", reply.get(5, TimeUnit.SECONDS));
	}

}
