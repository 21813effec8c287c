/*
 * Shared base for the tests: the static server and plugin are created once when the class loads,
 * then reused, so caches, balances and the tick count carry over from one test to the next. The
 * helpers join players under random names, give swords through the cgs command, fire two-zombie
 * stack deaths, and make sure a player has a cache entry.
 */
package net.selvalor.grindingsword;

import java.util.UUID;

import net.selvalor.grindingsword.cache.PlayerCache;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * One stand-in server per test JVM, which loads the plug-in from plugin.yml.
 */
abstract class PluginTest {
    static final StandInServer server = start();
    static final GrindingSwordPlugin plugin = (GrindingSwordPlugin) server.plugin;

    private static StandInServer start() {
        try {
            return StandInServer.start();
        } catch (Exception e) {
            // Wraps any checked start-up failure so it can be thrown from the static initializer.
            throw new IllegalStateException(e);
        }
    }

    static StandInPlayer join(String... permissions) {
        // A random name keeps every joined player distinct on the shared server.
        return server.join(UUID.randomUUID().toString(), permissions);
    }

    static StandInPlayer playerWithSword() {
        StandInPlayer player = join("cranked.admin");
        player.performCommand("cgs");
        return player;
    }

    static void killStack(Entity damager) {
        server.callEvent(new StackedMobDeathEvent(damager, server.spawn(EntityType.ZOMBIE), 2));
    }

    static PlayerCache cache(StandInPlayer player) {
        // The player is put in the cache first, so the returned entry exists for the caller to
        // read or fill.
        plugin.getCacheStorage().putPlayerInCache(player);
        return plugin.getCacheStorage().getPlayerCache(player);
    }
}
