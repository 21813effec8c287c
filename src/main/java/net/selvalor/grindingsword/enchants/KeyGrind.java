/*
 * Rolls for crate keys on each stacked mob kill as a chain. An abyss key comes first, then a
 * mythic key only from level 3 after an abyss win, then a season key only from level 8 after a
 * mythic win. The Player cast relies on the caller having checked the damager.
 */
package net.selvalor.grindingsword.enchants;

import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class KeyGrind extends Enchant {

    public KeyGrind() {
        super(
                "key_grind",
                15,
                Material.TRIPWIRE_HOOK,
                "&d&lKey Grind",
                new String[] {"&7Gain keys from killing hostile", "&7mobs with this grinding sword"},
                13,
                new int[] {50, 100, 150, 200, 250, 300, 400, 500, 750, 1000, 1250, 1500, 1750, 2000, 2500}
        );
    }

    @Override
    public void runStackedMobDeathEvent(StackedMobDeathEvent event, int level) {
        Player player = (Player) event.getDamager();
        // The roll passes with chance level*48/1000, so level 5 gives 24% and the max level 15
        // gives 72%. A failed roll ends the method, so no later key can drop.
        if((Math.random() * 1000) > (level * 16 * 3)) {
            return;
        }
        //gives abyss keys

        CacheStorage.getCacheStorage().getPlayerCache(player).addKey(CrateKeyType.ABYSS_KEY);

        //gives mythic keys
        if(!(level >= 3)) {
            return;
        }
        // Mythic odds are level*33/1000, e.g. 16.5% at level 5; season odds below use
        // level*18/1000.
        if((Math.random() * 1000) > (level * 11 * 3)) {
            return;
        }
        CacheStorage.getCacheStorage().getPlayerCache(player).addKey(CrateKeyType.MYTHIC_KEY);

        //gives season keys
        if(!(level >= 8)) {
            return;
        }
        if((Math.random() * 1000) > (level * 6 * 3)) {
            return;
        }
        CacheStorage.getCacheStorage().getPlayerCache(player).addKey(CrateKeyType.SEASON_KEY);
    }

}
