// Stand-in for the Bukkit API's Plugin: the project calls none of its members.
package org.bukkit.plugin;

public interface Plugin {
}
