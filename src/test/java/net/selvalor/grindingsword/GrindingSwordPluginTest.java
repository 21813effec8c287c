/*
 * Tests what the plugin sets up at start: the cgs command and its two aliases, the three
 * registered enchants, and a repeating task that pays each cached player's gathered rewards. The
 * task's timing is found by ticking the shared server one tick at a time until a player with
 * pending shards gets a message. The second test checks what one run pays and that it resets the
 * cache afterwards.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.grindingsword.cache.PlayerCache;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.shards.ShardsAPI;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrindingSwordPluginTest extends PluginTest {

    @Test
    void startRegistersCommandEnchantsAndRewardsTask() {
        for (String label : new String[] {"cgs", "grindingsword", "crankedgrindingsword"}) {
            assertNotNull(server.getCommandMap().getCommand(label));
        }
        assertEquals(new HashSet<>(Arrays.asList("shard_grind", "key_grind", "inquisitive")),
                plugin.getEnchantRegister().getEnchants().stream().map(Enchant::getId).collect(Collectors.toSet()));

        StandInPlayer player = join();
        PlayerCache cache = cache(player);
        cache.addShards(1);
        // Ticks until the first reward message arrives, for at most 300 ticks.
        for (int i = 0; i < 300 && player.messages.isEmpty(); i++) {
            server.tick(1);
        }
        // The run lands on a tick of the form 40 + 300n, such as 40 or 340, consistent with a
        // 40-tick delay and a 300-tick period.
        assertEquals(0, (server.getCurrentTick() - 40) % 300);
        player.messages.clear();
        cache.addShards(1);
        // 299 ticks after a run nothing is paid, and the 300th tick pays again.
        server.tick(299);
        assertTrue(player.messages.isEmpty());
        server.tick(1);
        assertFalse(player.messages.isEmpty());
    }

    @Test
    void rewardsTaskPaysWhatWasGatheredThenResets() {
        StandInPlayer player = join();
        PlayerCache cache = cache(player);
        // 12.9 exp reaches the player and the leaderboard as 12, while the chat summary shows
        // 12.9.
        cache.addExp(12.9);
        cache.addShards(3);
        cache.addKey(CrateKeyType.ABYSS_KEY);
        cache.addKey(CrateKeyType.ABYSS_KEY);
        cache.addKey(CrateKeyType.MYTHIC_KEY);
        cache.addMobsKilled(4);
        // 300 ticks is one full period, so exactly one run happens whatever the task's phase.
        server.tick(300);

        assertEquals(2, CrankedCrateKeysAPI.getPlayerKeys(player, CrateKeyType.ABYSS_KEY));
        assertEquals(1, CrankedCrateKeysAPI.getPlayerKeys(player, CrateKeyType.MYTHIC_KEY));
        assertEquals(12, player.exp);
        assertEquals(3, ShardsAPI.getShardsUser(player).getBalance());
        assertEquals(12, LeaderboardsAPI.getPlayerStats(player.getUniqueId()).getEXPGained());
        assertEquals(4, LeaderboardsAPI.getPlayerStats(player.getUniqueId()).getMobsKilled());
        // The summary title is message 1, exp is message 2, and the key total is message 4: 2
        // abyss keys plus 1 mythic key make 3.
        assertEquals("§c§lGrinding Rewards", player.messages.get(1));
        assertEquals("§8 ➥ §7EXP: §e12.9", player.messages.get(2));
        assertEquals("§8 ➥ §7Keys Gathered: §d3", player.messages.get(4));
        // After paying, the cache is back to its defaults, so the next run sends nothing and gives
        // no more exp.
        assertTrue(cache.areDefaultValues());
        assertEquals(0, cache.getMobsKilled());

        player.messages.clear();
        server.tick(300);
        assertTrue(player.messages.isEmpty());
        assertEquals(12, player.exp);
    }
}
