// Stand-in for Bukkit's PersistentDataType: the value types in use.
package org.bukkit.persistence;

public interface PersistentDataType {
    PersistentDataType STRING = new PersistentDataType() {
    };
}
