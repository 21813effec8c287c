// Stand-in for the maker's utility plug-in: feedback sounds.
package net.selvalor.crankedutils.utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundUtils {
    public static void tryPlayErrorSound(Player player) {
        player.playSound(Sound.VILLAGER_NO, 1, 1);
    }

    public static void tryPlaySuccessSound(Player player) {
        player.playSound(Sound.LEVEL_UP, 1, 1);
    }
}
