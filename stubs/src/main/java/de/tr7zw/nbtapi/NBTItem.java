// Stand-in for NBT-API's NBTItem: the tags of a copy of an item, written back by getItem.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem extends NBTCompound {
    private final ItemStack itemStack;

    public NBTItem(ItemStack itemStack) {
        super(itemStack.clone().getTag());
        this.itemStack = itemStack;
    }

    public boolean hasNBTData() {
        return !tags.isEmpty();
    }

    public ItemStack getItem() {
        ItemStack item = itemStack.clone();
        item.getTag().clear();
        item.getTag().putAll(tags);
        return item.clone();
    }
}
