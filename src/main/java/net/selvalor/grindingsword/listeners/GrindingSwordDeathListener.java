/*
 * Runs the enchants of the damager's grinding sword when a stacked mob dies, if the killer is a
 * player holding a gold sword. The first kill only puts the sword in the cache. Later kills run
 * the enchants from the cached sword until the cached entry reports that 15 seconds have passed;
 * then the entry is dropped and that kill is skipped.
 */
package net.selvalor.grindingsword.listeners;

import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.grindingsword.GrindingSwordAPI;
import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.cache.PlayerCache;
import net.selvalor.grindingsword.struct.GrindingSword;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class GrindingSwordDeathListener implements Listener {
    
    @EventHandler
    public void onDeath(StackedMobDeathEvent event) {
        if(event.getDamager() == null) return;
        if(!(event.getDamager() instanceof Player)) return;
        Player player = (Player) event.getDamager();
        if (ItemUtils.isAirOrNull(player.getItemInHand())) {
            return;
        }
        if(player.getInventory().getItemInHand().getType() != Material.GOLD_SWORD) return; //not gold sword

        CacheStorage cacheStorage = CacheStorage.getCacheStorage();

        // Enchant levels come from the cached sword, not from the item now in hand.
        if(cacheStorage.isCached(player)) {
            PlayerCache playerCache = cacheStorage.getPlayerCache(player);
            if (playerCache.hasBeenAmountOfTimeInSeconds(15)) {
                cacheStorage.removePlayerFromCache(player);
                return;
            }

            playerCache.setLastKilledInMs(System.currentTimeMillis());
            playerCache.addMobsKilled(1);

            GrindingSword grindingSword = playerCache.getGrindingSword();
            grindingSword.getEnchantLevelsMap().forEach((enchant, level) -> {
                // Skips enchants at level 0 or below, so each enchant only sees a level of at
                // least 1.
                if (grindingSword.getEnchantLevel(enchant) <= 0) return;
                enchant.runStackedMobDeathEvent(event, level);
            });


        } else {
            ItemStack itemStack = player.getItemInHand();
            if(!GrindingSwordAPI.isGrindingSword(itemStack)) return;
            GrindingSword grindingSword = new GrindingSword(itemStack);
            cacheStorage.putPlayerInCache(player, grindingSword);
        }
    }
}
