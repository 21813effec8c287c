/*
 * Bukkit runnable that, whenever scheduled to run, gives rewards to every player held in the
 * shared cache storage.
 */
package net.selvalor.grindingsword.tasks;

import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.cache.PlayerCache;

import org.bukkit.scheduler.BukkitRunnable;

public class GrindingRewardsTask extends BukkitRunnable {

    @Override
    public void run() {

        // Walks the cache map's values, so each cached player object gets one reward call per run.
        CacheStorage.getCacheStorage()
                .getPlayersInCache()
                .values()
                .forEach(PlayerCache::giveRewardsToPlayer);
    }
}
