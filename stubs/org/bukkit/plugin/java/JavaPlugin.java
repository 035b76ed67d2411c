// Stand-in for Bukkit's JavaPlugin: the plug-in's folder is plugins/EE.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final File file = new File("plugins/EE/config.yml");

	public void onEnable() {
	}

	public void saveDefaultConfig() {
		if (this.file.exists()) return;
		this.file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, this.file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		// Rereads the file on every call; Bukkit caches it until reloadConfig.
		return new FileConfiguration(this.file);
	}

}
