// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;

    private String name;
    private Server server;

    public final void init(String name, Server server) {
        this.name = name;
        this.server = server;
        loaded = this;
    }

    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        // Ignores clazz, unlike Bukkit: returns the plug-in last passed to init.
        return loaded;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    public void onEnable() {
    }
}
