package net.selvalor.grindingsword.cache;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.grindingsword.struct.GrindingSword;

import org.bukkit.entity.Player;

/**
 * The storage for the data in the cache
 */
public class CacheStorage {
    /**
     * Set by the constructor, so it points at the most recently created instance.
     */
    private static CacheStorage cacheStorage;

    /**
     * Keyed by the Player object; one entry per player.
     */
    private final Map<Player, PlayerCache> playerCacheMap;

    public CacheStorage(){
        cacheStorage = this;
        this.playerCacheMap = new HashMap<>();
    }

    /**
     * Returns the live map, so changes made through it affect the cache directly.
     */
    public Map<Player, PlayerCache> getPlayersInCache() {
        return playerCacheMap;
    }

    /**
     * Removes the player from cache.
     *
     * @param player to remove.
     */
    public void removePlayerFromCache(Player player){
        playerCacheMap.remove(player);
    }

    /**
     * Puts the player in cache without a grinding sword.
     *
     * @param player to add.
     */
    public void putPlayerInCache(Player player){
        PlayerCache playerCache = new PlayerCache(player);
        // Replaces any existing entry, discarding loot that has not been paid out yet.
        playerCacheMap.put(player, playerCache);
    }

    /**
     * Puts the player in cache with a grinding sword object already attached.
     *
     * @param player to add.
     * @param grindingSword object.
     */
    public void putPlayerInCache(Player player, GrindingSword grindingSword){
        PlayerCache playerCache = new PlayerCache(player);
        playerCache.setGrindingSword(grindingSword);
        playerCacheMap.put(player, playerCache);
    }

    public PlayerCache getPlayerCache(Player player){
        // Null if the player is not cached.
        return playerCacheMap.get(player);
    }

    /**
     * Returns true if the passed player is in cache.
     *
     * @param player to check.
     * @return if the player is in cache;
     */
    public boolean isCached(Player player){
        return playerCacheMap.containsKey(player);
    }

    public static CacheStorage getCacheStorage() {
        return cacheStorage;
    }
}
