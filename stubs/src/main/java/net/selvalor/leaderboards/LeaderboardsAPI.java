// Stand-in for the maker's leaderboards plug-in: stats kept per player.
package net.selvalor.leaderboards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LeaderboardsAPI {
    private static final Map<UUID, PlayerStats> STATS = new HashMap<>();

    public static PlayerStats getPlayerStats(UUID uuid) {
        return STATS.computeIfAbsent(uuid, key -> new PlayerStats());
    }

    public static class PlayerStats {
        private long expGained;
        private long mobsKilled;

        public void addEXPGained(int amount) {
            expGained += amount;
        }

        public void addMobsKilled(int amount) {
            mobsKilled += amount;
        }

        public long getEXPGained() {
            return expGained;
        }

        public long getMobsKilled() {
            return mobsKilled;
        }
    }
}
