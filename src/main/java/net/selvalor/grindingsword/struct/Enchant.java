/*
 * Base type for sword enchants. Each subclass passes its id, max level, menu item details and
 * per-level shard prices to the constructor, and implements what happens on a stacked mob kill at
 * a given level.
 */
package net.selvalor.grindingsword.struct;

import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.event.Listener;

/**
 * Enchant does not override equals or hashCode, so maps keyed by Enchant, like a sword's level
 * map, match by instance.
 */
public abstract class Enchant implements Listener {

    private final String id;
    private final int maxLevel;

    private final Material guiMaterial;
    private final String guiName;
    private final String[] guiLore;
    private final int guiPosition;
    /**
     * One price per level, indexed by the current level; each shown subclass supplies exactly
     * maxLevel entries.
     */
    private final int[] prices;

    public abstract void runStackedMobDeathEvent(StackedMobDeathEvent event, int level);

    public String getId() {
        return id;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public Material getGuiMaterial() {
        return guiMaterial;
    }

    public String getGuiName() {
        return guiName;
    }

    public String[] getGuiLore() {
        return guiLore;
    }

    public int getGuiPosition() {
        return guiPosition;
    }

    public int[] getPrices() {
        return prices;
    }

    public Enchant(String id, int maxLevel, Material guiMaterial, String guiName, String[] guiLore, int guiPosition, int[] prices) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.guiMaterial = guiMaterial;
        this.guiName = guiName;
        this.guiLore = guiLore;
        this.guiPosition = guiPosition;
        this.prices = prices;
    }

}
