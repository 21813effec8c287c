// Stand-in for Bukkit's Sound: the sounds in use.
package org.bukkit;

public enum Sound {
    VILLAGER_NO, LEVEL_UP
}
