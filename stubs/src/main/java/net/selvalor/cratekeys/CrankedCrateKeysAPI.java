// Stand-in for the maker's crate keys plug-in: keys kept per player and type.
package net.selvalor.cratekeys;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.entity.Player;

public class CrankedCrateKeysAPI {
    private static final Map<UUID, Map<CrateKeyType, Integer>> KEYS = new HashMap<>();

    public static void givePlayerKeys(Player player, CrateKeyType type, int amount) {
        keysOf(player).merge(type, amount, Integer::sum);
    }

    public static int getPlayerKeys(Player player, CrateKeyType type) {
        return keysOf(player).getOrDefault(type, 0);
    }

    private static Map<CrateKeyType, Integer> keysOf(Player player) {
        return KEYS.computeIfAbsent(player.getUniqueId(), uuid -> new EnumMap<>(CrateKeyType.class));
    }
}
