// Stand-in for NBT-API's NBTCompound: a live view of one compound of an item's tags.
package de.tr7zw.nbtapi;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTCompound {
    final Map<String, Object> tags;

    NBTCompound(Map<String, Object> tags) {
        this.tags = tags;
    }

    public Set<String> getKeys() {
        return tags.keySet();
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public String getString(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    public Integer getInteger(String key) {
        Object value = tags.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setInteger(String key, Integer value) {
        tags.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public NBTCompound addCompound(String name) {
        return new NBTCompound((Map<String, Object>) tags.computeIfAbsent(name, key -> new HashMap<String, Object>()));
    }

    @SuppressWarnings("unchecked")
    public NBTCompound getCompound(String name) {
        Object value = tags.get(name);
        return value instanceof Map ? new NBTCompound((Map<String, Object>) value) : null;
    }
}
