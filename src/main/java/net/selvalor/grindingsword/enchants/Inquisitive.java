/*
 * Adds extra EXP to the killer's player cache on each stacked mob kill. The amount scales with the
 * enchant level (max 25), a random factor and a 1.5 multiplier when LuckpermUtils reports the
 * "satan" rank for the player.
 */
package net.selvalor.grindingsword.enchants;

import net.selvalor.crankedutils.utils.LuckpermUtils;
import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inquisitive extends Enchant {

    public Inquisitive() {
        super(
                "inquisitive",
                25,
                Material.EXP_BOTTLE,
                "&6&lInquisitive",
                new String[] {"&7Gain more EXP from killing hostile", "&7mobs with this grinding sword"},
                11,
                new int[] {50, 100, 150, 200, 250, 300, 400, 500, 750, 1000, 1500, 2500, 3500, 5000, 7500, 10000, 12500, 15000, 17500, 20000, 22500, 25000, 28500, 31000, 34500}
        );
    }

    @Override
    public void runStackedMobDeathEvent(StackedMobDeathEvent event, int level) {
        double expDropped = event.getExp(event.getEntity().getType());
        Player player = (Player) event.getDamager();
        double multiplier = 1;
        if(LuckpermUtils.playerHasRank(player, "satan")) {
            multiplier = 1.5;
        }
        // Base EXP grows 10% per level and is then multiplied by a random factor in [1, 2). The
        // int cast truncates before the rank multiplier applies, so 10 EXP at level 5 gives 15 to
        // 29, and a roll of 22 becomes 33.
        CacheStorage.getCacheStorage().getPlayerCache(player).addExp(multiplier * ((int) (expDropped * (1 + (0.10 * level)) * (1 + Math.random()))));
    }

}
