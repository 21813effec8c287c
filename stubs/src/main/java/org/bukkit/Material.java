// Stand-in for Bukkit's Material: the item types in use.
package org.bukkit;

public enum Material {
    AIR, GOLD_SWORD, TRIPWIRE_HOOK, EXP_BOTTLE, PRISMARINE_SHARD
}
