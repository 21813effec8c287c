// Stand-in for Bukkit's InventoryOpenEvent: only its type is needed.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryOpenEvent extends Event {
}
