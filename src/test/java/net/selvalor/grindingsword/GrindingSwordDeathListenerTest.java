/*
 * Tests the listener for StackedMobDeathEvent. The first kill with a grinding sword only caches
 * the player, later kills inside a 15-second window add to that cache entry, and a longer gap
 * drops the entry. Elapsed time is simulated by moving the cached last-kill time back instead of
 * waiting.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.cache.PlayerCache;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrindingSwordDeathListenerTest extends PluginTest {

    static final CacheStorage storage = plugin.getCacheStorage();

    @Test
    void theFirstKillCachesTheSwordAndLaterKillsGatherLoot() {
        StandInPlayer player = playerWithSword();
        NBTItem nbtItem = new NBTItem(player.getItemInHand());
        nbtItem.getCompound("grindingSwordEnchants").setInteger("inquisitive", 1);
        player.setItemInHand(nbtItem.getItem());

        killStack(player);
        PlayerCache cache = storage.getPlayerCache(player);
        // The first kill only creates the cache entry; no mob or exp is counted for it.
        assertEquals(0, cache.getMobsKilled());
        assertEquals(0, cache.getExp());

        // 14 seconds ago is inside the window, so the next kill counts.
        cache.setLastKilledInMs(System.currentTimeMillis() - 14000);
        killStack(player);
        assertEquals(1, cache.getMobsKilled());
        // With inquisitive at level 1, one kill of a two-mob stack adds 11 to 21 exp.
        assertTrue(cache.getExp() >= 11 && cache.getExp() <= 21);
        // The kill just now reset the last-kill time, so less than a second has passed.
        assertFalse(cache.hasBeenAmountOfTimeInSeconds(1));
    }

    @Test
    void aKillAfter15SecondsDropsTheCacheEntry() {
        StandInPlayer player = playerWithSword();
        killStack(player);
        // Just over 15 seconds, so the next kill drops the entry instead of counting.
        storage.getPlayerCache(player).setLastKilledInMs(System.currentTimeMillis() - 15001);
        killStack(player);
        assertFalse(storage.isCached(player));
    }

    @Test
    void killsWithoutAPlayerOrAGrindingGoldSwordAreIgnored() {
        // A zombie as the damager covers a kill with no player behind it; the call only has to
        // complete.
        killStack(server.spawn(EntityType.ZOMBIE));

        StandInPlayer emptyHanded = join();
        killStack(emptyHanded);
        StandInPlayer plainSword = join();
        plainSword.setItemInHand(new ItemStack(Material.GOLD_SWORD));
        killStack(plainSword);
        assertFalse(storage.isCached(emptyHanded) || storage.isCached(plainSword));

        StandInPlayer switched = playerWithSword();
        killStack(switched);
        switched.setItemInHand(new ItemStack(Material.TRIPWIRE_HOOK));
        // With a tripwire hook in hand this kill is ignored, so the count stays at the 0 left by
        // the first, caching kill.
        killStack(switched);
        assertEquals(0, storage.getPlayerCache(switched).getMobsKilled());
    }
}
