// Stand-in for the maker's utility plug-in: rank checks through group permissions.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class LuckpermUtils {
    public static boolean playerHasRank(Player player, String rank) {
        return player.hasPermission("group." + rank.toLowerCase());
    }
}
