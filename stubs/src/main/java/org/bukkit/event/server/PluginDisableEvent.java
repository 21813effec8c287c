// Stand-in for Bukkit's PluginDisableEvent: only its type is needed.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class PluginDisableEvent extends Event {
}
