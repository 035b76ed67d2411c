// Stand-in for the server's Bukkit entry point.
package org.bukkit;

import org.bukkit.plugin.ServicesManager;

public final class Bukkit {

	private static final ServicesManager services = new ServicesManager();

	public static ServicesManager getServicesManager() {
		return services;
	}

}
