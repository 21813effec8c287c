// Stand-in for Bukkit's PersistentDataContainer: values kept on an item's meta by key.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
    void set(NamespacedKey key, PersistentDataType type, Object value);

    Object get(NamespacedKey key, PersistentDataType type);
}
