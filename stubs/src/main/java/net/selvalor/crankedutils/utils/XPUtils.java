// Stand-in for the maker's utility plug-in: giving experience.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class XPUtils {
    public static void addExperience(Player player, int amount) {
        player.giveExp(amount);
    }
}
