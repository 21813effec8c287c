// Stand-in for the maker's spawners plug-in: fired when a player kills a stack of mobs.
package net.selvalor.spawners.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class StackedMobDeathEvent extends Event {
    private final Entity damager;
    private final Entity entity;
    private final int stackSize;

    public StackedMobDeathEvent(Entity damager, Entity entity, int stackSize) {
        this.damager = damager;
        this.entity = entity;
        this.stackSize = stackSize;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public int getExp(EntityType type) {
        return (type == EntityType.BLAZE ? 10 : 5) * stackSize;
    }
}
