// Stand-in for Bukkit's ItemStack: its type, its meta and the NBT tags a server keeps on it.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ItemStack implements Cloneable {
    private final Material type;
    private ItemMeta meta = new Meta();
    private Map<String, Object> tag = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        // Never null here, even for air, where Bukkit returns null.
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    public Map<String, Object> getTag() {
        return tag;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta.clone();
            copy.tag = copy(tag);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> tags) {
        Map<String, Object> copy = new HashMap<>();
        tags.forEach((key, value) -> copy.put(key, value instanceof Map ? copy((Map<String, Object>) value) : value));
        return copy;
    }

    private static class Meta implements ItemMeta, PersistentDataContainer {
        private String displayName;
        private List<String> lore = new ArrayList<>();
        private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
        private boolean unbreakable;
        private Map<NamespacedKey, Object> data = new HashMap<>();

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            // Empty list when unset; Bukkit returns null.
            return new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            // A null list throws here; Bukkit treats null as removing the lore.
            this.lore = new ArrayList<>(lore);
        }

        @Override
        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
            // ignoreLevelRestriction is ignored; Bukkit skips levels outside the enchantment's
            // range unless it is true.
            return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
        }

        @Override
        public Map<Enchantment, Integer> getEnchants() {
            return new LinkedHashMap<>(enchants);
        }

        @Override
        public boolean isUnbreakable() {
            return unbreakable;
        }

        @Override
        public void setUnbreakable(boolean unbreakable) {
            this.unbreakable = unbreakable;
        }

        @Override
        public PersistentDataContainer getPersistentDataContainer() {
            return this;
        }

        @Override
        public void set(NamespacedKey key, PersistentDataType type, Object value) {
            // Type ignored, value kept as given; Bukkit converts it through the type.
            data.put(key, value);
        }

        @Override
        public Object get(NamespacedKey key, PersistentDataType type) {
            return data.get(key);
        }

        @Override
        public Meta clone() {
            try {
                Meta copy = (Meta) super.clone();
                copy.lore = getLore();
                copy.enchants = getEnchants();
                copy.data = new HashMap<>(data);
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
