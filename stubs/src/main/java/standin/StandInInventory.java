// Stand-in for a server's inventory: a menu's slots or a player's, slot 0 being the hand.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final InventoryType type;

    public StandInInventory(InventoryHolder holder, int size, InventoryType type) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.type = type;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            // Each stack goes whole into the first empty slot; Bukkit first merges it into
            // matching partial stacks.
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) {
                leftOver.put(i, stacks[i]);
            } else {
                items[free] = stacks[i];
            }
        }
        return leftOver;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItemInHand() {
        // Always slot 0, where Bukkit uses the selected hotbar slot.
        return items[0];
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        items[0] = stack;
    }
}
