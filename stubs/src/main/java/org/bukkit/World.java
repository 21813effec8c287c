// Stand-in for Bukkit's World: only its type is needed.
package org.bukkit;

public interface World {
}
