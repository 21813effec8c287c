// Stand-in for Bukkit's EntityType: the entity types in use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, BLAZE
}
