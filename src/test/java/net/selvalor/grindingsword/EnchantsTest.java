/*
 * Tests the three enchants by calling each one's runStackedMobDeathEvent directly rather than
 * through the event bus, then reading what it added to the player's PlayerCache. run makes sure a
 * cache entry exists, then reuses one two-zombie stack event for the requested number of kills at
 * the given level.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.grindingsword.cache.PlayerCache;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class EnchantsTest extends PluginTest {

    /**
     * The cache entry is created before the enchant runs, and the returned cache is where the
     * enchant's results are read back.
     */
    static PlayerCache run(String enchant, int level, int kills, StandInPlayer player) {
        PlayerCache cache = cache(player);
        Enchant toRun = plugin.getEnchantRegister().getEnchant(enchant);
        StackedMobDeathEvent event = new StackedMobDeathEvent(player, server.spawn(EntityType.ZOMBIE), 2);
        for (int i = 0; i < kills; i++) {
            toRun.runStackedMobDeathEvent(event, level);
        }
        return cache;
    }

    static Set<CrateKeyType> keyTypes(int level) {
        // Only which key types were gathered is compared, not how many of each.
        return run("key_grind", level, 2000, join()).getKeys().keySet();
    }

    @Test
    void keyGrindGivesKeysByLevelTier() {
        // As asserted, level 2 gives abyss keys only, levels 3 to 7 add mythic keys, and level 8
        // gives every CrateKeyType.
        assertEquals(EnumSet.of(CrateKeyType.ABYSS_KEY), keyTypes(2));
        assertEquals(EnumSet.of(CrateKeyType.ABYSS_KEY, CrateKeyType.MYTHIC_KEY), keyTypes(3));
        assertEquals(EnumSet.of(CrateKeyType.ABYSS_KEY, CrateKeyType.MYTHIC_KEY), keyTypes(7));
        assertEquals(EnumSet.allOf(CrateKeyType.class), keyTypes(8));
    }

    @Test
    void inquisitiveAddsExpWithinBoundsAndHalfAgainForSatan() {
        double exp = run("inquisitive", 5, 1, join()).getExp();
        // At level 5, one kill adds a whole-number exp from 15 to 29.
        assertTrue(exp >= 15 && exp <= 29 && exp == Math.floor(exp));

        StandInPlayer satan = join("group.satan");
        double most = 0;
        for (int i = 0; i < 20; i++) {
            // Dividing by 1.5 recovers the base roll, which must still be a whole number from 15
            // to 29; for example, 27 read back gives a base of 18.
            double base = run("inquisitive", 5, 1, satan).getExp() / 1.5;
            assertTrue(base >= 15 && base <= 29 && base == Math.floor(base));
            most = Math.max(most, base * 1.5);
        }
        // At least one of the 20 base rolls must be 20 or more, so that times 1.5 it exceeds the
        // normal cap of 29.
        assertTrue(most > 29);
    }

    @Test
    void shardGrindAddsAtMostOneShardAKill() {
        // 100 kills at level 10 give a whole number of shards from 1 to 100, so at least one kill
        // pays and no kill pays more than one.
        double shards = run("shard_grind", 10, 100, join()).getShards();
        assertTrue(shards > 0 && shards <= 100 && shards == Math.floor(shards));
    }
}
