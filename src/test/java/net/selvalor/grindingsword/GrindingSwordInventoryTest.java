/*
 * Tests the upgrade menu from opening to buying levels. openMenu gives a player a sword and a
 * shard balance, then sneaks and right-clicks a block so OpenSwordInventoryListener opens the
 * menu. Clicks go to the 27-slot top inventory, where slots 11, 13 and 15 hold the three enchants.
 * Each purchase is checked against the shard balance, the chat message, the sound, the redrawn
 * icon lore, the rebuilt sword's lore and NBT, and the cached sword.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;
import dev.triumphteam.gui.guis.Gui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.selvalor.shards.ShardsAPI;
import net.selvalor.shards.data.ShardsUser;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrindingSwordInventoryTest extends PluginTest {

    /**
     * Shards are added before the menu opens, so the first click already sees the balance.
     */
    static StandInPlayer openMenu(int shards) {
        StandInPlayer player = playerWithSword();
        ShardsAPI.getShardsUser(player).addShards(shards);
        player.sneaking = true;
        player.interact(Action.RIGHT_CLICK_BLOCK);
        return player;
    }

    /**
     * Reads from whatever menu is open now, so a call after a click sees the redrawn icon.
     */
    static List<String> lore(StandInPlayer player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore();
    }

    @Test
    void sneakRightClickWithTheSwordOpensTheMenu() {
        Inventory menu = openMenu(0).getOpenInventory().getTopInventory();
        assertEquals("Grinding Sword", ((Gui) menu.getHolder()).getTitle());
        assertEquals(27, menu.getSize());
        assertEquals("§6§lInquisitive", menu.getItem(11).getItemMeta().getDisplayName());
        assertEquals("§d§lKey Grind", menu.getItem(13).getItemMeta().getDisplayName());
        assertEquals("§b§lShard Grind", menu.getItem(15).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Gain keys from killing hostile", "§7mobs with this grinding sword", "",
                "§7Current Level: 0§f/§715", "", "§b§lCOST §f50 Shards"),
                menu.getItem(13).getItemMeta().getLore());
    }

    @Test
    void nothingOpensWithoutSneakingRightClickAndSword() {
        StandInPlayer player = playerWithSword();
        // Each of the three interactions fails exactly one condition: not sneaking, a left click,
        // then a plain gold sword.
        player.interact(Action.RIGHT_CLICK_AIR);
        player.sneaking = true;
        player.interact(Action.LEFT_CLICK_AIR);
        player.setItemInHand(new ItemStack(Material.GOLD_SWORD));
        player.interact(Action.RIGHT_CLICK_AIR);
        assertNull(player.getOpenInventory());
    }

    @Test
    void buyingALevelTakesShardsAndRebuildsTheSword() {
        // 60 shards pay for key grind level 1 at 50, leaving 10.
        StandInPlayer player = openMenu(60);
        UUID oldUUID = GrindingSwordAPI.getGrindingSwordUUID(player.getItemInHand());
        player.click(13);

        assertEquals(10, ShardsAPI.getShardsUser(player).getBalance());
        assertEquals("§6§lGrinding §8» §aYour Key Grind enchant has been upgraded", player.messages.get(0));
        assertEquals(Collections.singletonList(Sound.LEVEL_UP), player.sounds);
        assertEquals("§7Current Level: 1§f/§715", lore(player, 13).get(3));
        // After the purchase the icon shows level 1 and a next cost of 100.
        assertEquals("§b§lCOST §f100 Shards", lore(player, 13).get(5));
        ItemStack sword = player.getItemInHand();
        assertTrue(sword.getItemMeta().getLore().contains(" §f• §cKey Grind I"));
        assertEquals(1, new NBTItem(sword).getCompound("grindingSwordEnchants").getInteger("key_grind"));
        // The sword is rebuilt with a new UUID, and the player's cache now holds a sword with key
        // grind at level 1.
        assertNotEquals(oldUUID, GrindingSwordAPI.getGrindingSwordUUID(sword));
        assertEquals(1, plugin.getCacheStorage().getPlayerCache(player).getGrindingSword()
                .getEnchantLevel(plugin.getEnchantRegister().getEnchant("key_grind")));
    }

    @Test
    void tooFewShardsTakeNothingAndNoClickTakesAnItem() {
        // 20 shards against a cost of 50 gives the shortfall of 30 named in the message.
        StandInPlayer player = openMenu(20);
        ItemStack sword = player.getItemInHand();
        ItemStack icon = player.getOpenInventory().getTopInventory().getItem(13);
        player.click(13);

        assertEquals("§6§lGrinding §8» §cYou are missing 30 shards", player.messages.get(0));
        assertEquals(Collections.singletonList(Sound.VILLAGER_NO), player.sounds);
        assertEquals(20, ShardsAPI.getShardsUser(player).getBalance());
        // assertSame shows the same sword object stays in hand and the same icon stays in slot 13,
        // so the failed click replaced nothing; the empty slot 1 shows no item was taken by the
        // click.
        assertSame(sword, player.getItemInHand());
        assertSame(icon, player.getOpenInventory().getTopInventory().getItem(13));
        assertNull(player.getInventory().getItem(1));
    }

    @Test
    void atTheMaxLevelAClickDoesNothing() {
        // The balance ends at exactly 0, so 2865 is the full cost of shard grind's ten levels.
        StandInPlayer player = openMenu(2865);
        ShardsUser shardsUser = ShardsAPI.getShardsUser(player);
        for (int i = 0; i < 10; i++) {
            player.click(15);
        }
        assertEquals(0, shardsUser.getBalance());
        assertEquals("§7Current Level: 10§f/§710", lore(player, 15).get(3));

        player.messages.clear();
        ItemStack sword = player.getItemInHand();
        // An eleventh click at the cap sends no message and leaves the same sword object in hand.
        player.click(15);
        assertTrue(player.messages.isEmpty());
        assertSame(sword, player.getItemInHand());
    }
}
