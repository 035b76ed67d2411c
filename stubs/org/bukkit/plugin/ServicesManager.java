// Stand-in for the server's services manager.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {

	private final Map<Class<?>, Object> providers = new HashMap<>();

	/**
	 * Takes no plugin or priority, unlike Bukkit; registering again replaces the provider.
	 */
	public <T> void register(Class<T> service, T provider) {
		this.providers.put(service, provider);
	}

	public <T> T load(Class<T> service) {
		return service.cast(this.providers.get(service));
	}

}
