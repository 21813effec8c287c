/*
 * Wraps a grinding sword item with its UUID and a map of enchant levels read from it. Upgrades
 * change only the map. buildNewSword turns the map into a new gold sword item with lore lines and
 * NBT tags, which callers must put back in the player's hand to keep the change.
 */
package net.selvalor.grindingsword.struct;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedutils.utils.RomanNumeral;
import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.grindingsword.GrindingSwordAPI;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class GrindingSword {

    private final UUID swordUUID;
    /**
     * Keyed by Enchant instance. getEnchantLevelsMap returns this same map, so changes made
     * through it affect the sword.
     */
    private final Map<Enchant, Integer> enchantLevelsMap;
    private final ItemStack itemStack;

    public GrindingSword(ItemStack itemStack) {
        this.itemStack = itemStack;
        this.swordUUID = GrindingSwordAPI.getGrindingSwordUUID(itemStack);
        this.enchantLevelsMap = GrindingSwordAPI.getEnchantsOnGrindingSword(itemStack);
    }

    public int getEnchantLevel(Enchant enchant) {
        if(!hasEnchant(enchant)) {
            // A missing enchant reads as level 0 rather than null.
            return 0;
        }
        return enchantLevelsMap.get(enchant);
    }

    public boolean hasEnchant(Enchant enchant) {
        return enchantLevelsMap.containsKey(enchant);
    }

    public void upgradeEnchant(Enchant enchant) {
        if(!hasEnchant(enchant)) {
            // A first upgrade sets level 1 and later ones add 1, e.g. 3 becomes 4. Callers check
            // the max level first, as the menu does.
            enchantLevelsMap.put(enchant, 1);
            return;
        }
        int level = enchantLevelsMap.get(enchant);
        enchantLevelsMap.put(enchant, level + 1);
    }

    public ItemStack buildNewSword() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.GOLD_SWORD, "&4&lGrinding&8 &8➥ &f&lSword", new String[] {"", "&7&oAn upgradeable sword used to", "&7&omake the most out of grinding...", "", "&4Enchantments:"});
        itemBuilder.addEnchantment(Enchantment.DAMAGE_ALL, 5);
        itemBuilder.setUnbreakable(true);
        enchantLevelsMap.forEach((enchant, level) -> itemBuilder.addLoreLine(" &f• &c" + StringUtils.fixName(enchant.getId()) + " " + RomanNumeral.convertToRoman(level)));
        itemBuilder.addLoreLine("");
        itemBuilder.addLoreLine("&7&nShift Right-Click&r &7to &fupgrade &7this weapon");

        NBTItem nbtItem = new NBTItem(itemBuilder.colorize().build());
        nbtItem.setString("crankedCustomItem", "grindingSword");
        // Each build stamps a fresh random UUID, while swordUUID on this object keeps the value
        // read at construction.
        nbtItem.setString("grindingSwordUUID", UUID.randomUUID().toString());
        nbtItem.addCompound("grindingSwordEnchants");
        // Levels are stored under each enchant's id in the grindingSwordEnchants compound.
        enchantLevelsMap.forEach((enchant, level) -> nbtItem.getCompound("grindingSwordEnchants").setInteger(enchant.getId(), level));
        return nbtItem.getItem();
    }

    public UUID getSwordUUID() {
        return swordUUID;
    }

    public Map<Enchant, Integer> getEnchantLevelsMap() {
        return enchantLevelsMap;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
