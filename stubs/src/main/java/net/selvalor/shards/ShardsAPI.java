// Stand-in for the maker's shards plug-in: one shards account per player.
package net.selvalor.shards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.shards.data.ShardsUser;

import org.bukkit.entity.Player;

public class ShardsAPI {
    private static final Map<UUID, ShardsUser> USERS = new HashMap<>();

    public static ShardsUser getShardsUser(Player player) {
        return USERS.computeIfAbsent(player.getUniqueId(), uuid -> new ShardsUser());
    }
}
