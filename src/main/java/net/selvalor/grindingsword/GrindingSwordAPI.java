package net.selvalor.grindingsword;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.grindingsword.struct.Enchant;

import org.bukkit.inventory.ItemStack;

public class GrindingSwordAPI {
    /**
     * Determines if the item is a grinding sword.
     * @param itemStack the item.
     * @return true if its a grinding sword.
     */
    public static boolean isGrindingSword(ItemStack itemStack){
        // Air and null stacks carry no NBT, so they are rejected before an NBTItem is built around
        // them.
        if (ItemUtils.isAirOrNull(itemStack)){
            return false;
        }
        NBTItem nbtItem = new NBTItem(itemStack);
        if (!nbtItem.hasNBTData()){
            return false;
        }
        if (!nbtItem.hasKey("crankedCustomItem")){
            return false;
        }

        // The tag must equal exactly "grindingSword", the value the cgs command writes; other
        // custom items share the same key with different values.
        return nbtItem.getString("crankedCustomItem").equals("grindingSword");
    }

    /**
     * Gets the grinding sword uuid from the item.
     *
     * @param itemStack item.
     * @return the uuid, or null if it's not a grinding sword.
     */
    public static UUID getGrindingSwordUUID(ItemStack itemStack){
        // Only grinding swords have a "grindingSwordUUID" tag; UUID.fromString throws
        // IllegalArgumentException if the stored text is not a UUID.
        if (!isGrindingSword(itemStack)){
            return null;
        }
        NBTItem nbtItem = new NBTItem(itemStack);
        return UUID.fromString(nbtItem.getString("grindingSwordUUID"));
    }

    /**
     * Gets the enchants and levels on a grinding sword item stack.
     *
     * @param itemStack the item stack
     * @return the enchants
     */
    public static Map<Enchant, Integer> getEnchantsOnGrindingSword(ItemStack itemStack){
        // Returns null, not an empty map, for items that are not grinding swords.
        if (!isGrindingSword(itemStack)){
            return null;
        }

        Map<Enchant, Integer> enchantIntegerMap = new HashMap<>();

        NBTItem nbtItem = new NBTItem(itemStack);
        NBTCompound nbtCompound = nbtItem.getCompound("grindingSwordEnchants");

        for (String enchantName : nbtCompound.getKeys()){
            // Levels below 1 are left out, so the map holds only active enchants.
            if (nbtCompound.getInteger(enchantName) < 1){
                continue;
            }
            enchantIntegerMap.put(GrindingSwordPlugin.getInstance().getEnchantRegister().getEnchant(enchantName), nbtCompound.getInteger(enchantName));
        }

        return enchantIntegerMap;
    }
}
