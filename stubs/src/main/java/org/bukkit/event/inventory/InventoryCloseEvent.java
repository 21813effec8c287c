// Stand-in for Bukkit's InventoryCloseEvent: only its type is needed.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {
}
