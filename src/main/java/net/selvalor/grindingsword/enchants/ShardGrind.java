/*
 * Gives one shard to the killer's player cache on a stacked mob kill, with odds rising with the
 * enchant level up to the max of 10. The first level costs 0 shards.
 */
package net.selvalor.grindingsword.enchants;

import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ShardGrind extends Enchant {

    public ShardGrind() {
        super(
                "shard_grind",
                10,
                Material.PRISMARINE_SHARD,
                "&b&lShard Grind",
                new String[] {"&7Gain shards from killing hostile", "&7mobs with this grinding sword"},
                15,
                new int[] {0, 75, 125, 165, 200, 250, 325, 425, 550, 750}
        );
    }

    @Override
    public void runStackedMobDeathEvent(StackedMobDeathEvent event, int level) {
        Player player = (Player) event.getDamager();
        // The roll passes with chance 60*(level+1)/1000: 12% at level 1, 66% at level 10.
        if((Math.random() * 1000) > (2 * ((level + 1) * 30))) {
            return;
        }
        CacheStorage.getCacheStorage().getPlayerCache(player).addShards(1);
    }

}
