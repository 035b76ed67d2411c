// Stand-in for the server's scheduler: a thread a task, 50 ms a tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Bukkit throws if already scheduled; this doesn't.
	 */
	public void runTaskLaterAsynchronously(Plugin plugin, long delay) {
		new Thread(() -> {
			try {
				Thread.sleep(delay * 50);
			} catch (InterruptedException e) {
				return;
			}
			run();
		}).start();
	}

}
