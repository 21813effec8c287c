// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean isSneaking();

    void playSound(Sound sound, float volume, float pitch);

    void giveExp(int amount);
}
