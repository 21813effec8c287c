// Stand-in for Bukkit's InventoryDragEvent: only its type is needed.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
}
