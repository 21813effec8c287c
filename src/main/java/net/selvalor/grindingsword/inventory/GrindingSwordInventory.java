/*
 * Builds a 3-row menu with one item per registered enchant, placed at that enchant's GUI slot,
 * where a click buys the next level with shards. A purchase upgrades the wrapped sword, redraws
 * that item, puts a freshly built sword in the player's hand and hands the sword to the cache, so
 * kill handling sees the new levels.
 */
package net.selvalor.grindingsword.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.SoundUtils;
import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.grindingsword.GrindingSwordPlugin;
import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.grindingsword.struct.EnchantRegister;
import net.selvalor.grindingsword.struct.GrindingSword;
import net.selvalor.shards.ShardsAPI;
import net.selvalor.shards.data.ShardsUser;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GrindingSwordInventory {

    private final Gui grindingSwordInventory;
    private final GrindingSword grindingSword;

    private final EnchantRegister enchantRegister;

    public Gui getUI() {
        return grindingSwordInventory;
    }

    public GrindingSwordInventory(ItemStack itemStack) {
        this.enchantRegister = GrindingSwordPlugin.getInstance().getEnchantRegister();
        grindingSword = new GrindingSword(itemStack);
        grindingSwordInventory = new Gui(3, "Grinding Sword");
        // Cancels clicks by default so players cannot take items out of the menu.
        grindingSwordInventory.setDefaultClickAction((event -> {event.setCancelled(true);}));

        addEnchantsToInventory();
    }

    private void addEnchantsToInventory() {
        for (Enchant enchant : enchantRegister.getEnchants()) {
            addEnchantToInventory(enchant);
        }
    }

    private void addEnchantToInventory(Enchant enchant) {
        List<String> lore = new ArrayList<>(Arrays.asList(enchant.getGuiLore()));
        lore.add("");
        lore.add("&7Current Level: " + grindingSword.getEnchantLevel(enchant) + "&f/" + "&7" + enchant.getMaxLevel());

        lore.add("");
        // prices is indexed by the current level, so prices[n] is the cost of going from n to n+1.
        // A maxed enchant shows 0; e.g. Shard Grind at level 0 costs prices[0] = 0.
        final int cost = (grindingSword.getEnchantLevel(enchant) >= enchant.getMaxLevel()) ? 0 : enchant.getPrices()[grindingSword.getEnchantLevel(enchant)];
        lore.add("&b&lCOST &f" + cost + " Shards");
        ItemStack itemStack = new ItemBuilder(enchant.getGuiMaterial(), enchant.getGuiName(), lore).colorize().build();

        grindingSwordInventory.updateItem(enchant.getGuiPosition(), new GuiItem(itemStack, (event) -> {
            // cost is captured when this item was built; the max check and the redraw after each
            // purchase keep it matched to the current level.
            if(grindingSword.getEnchantLevel(enchant) >= enchant.getMaxLevel()) return;
            Player player = (Player) event.getWhoClicked();
            ShardsUser shardsUser = ShardsAPI.getShardsUser(player);
            if(!shardsUser.canAfford(cost)) {
                // The shortfall is cost minus balance, e.g. a cost of 125 with 40 shards reports
                // 85 missing.
                player.sendMessage(CC.translate("&6&lGrinding &8" + Arrow.arrow() + " &cYou are missing " + (cost - shardsUser.getBalance()) + " shards"));
                SoundUtils.tryPlayErrorSound(player);
                return;
            }
            shardsUser.removeShards(cost);
            player.sendMessage(CC.translate("&6&lGrinding &8" + Arrow.arrow() + " &aYour " + StringUtils.fixName(enchant.getId()) + " enchant has been upgraded"));
            SoundUtils.tryPlaySuccessSound(player);
            // The level is raised before the redraw so the refreshed lore and captured cost show
            // the next level.
            grindingSword.upgradeEnchant(enchant);
            addEnchantToInventory(enchant);
            player.setItemInHand(grindingSword.buildNewSword());
            CacheStorage cacheStorage = CacheStorage.getCacheStorage();
            cacheStorage.putPlayerInCache(player, grindingSword);
        }));
    }

}
