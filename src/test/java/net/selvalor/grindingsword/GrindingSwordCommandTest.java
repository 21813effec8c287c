/*
 * Tests the cgs command: the item it gives, who may run it, and its uuid subcommand. Swords come
 * from playerWithSword, which joins a player with cranked.admin and has them run cgs. Console and
 * player senders are driven through the test server, and the messages they receive are read back
 * in order.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrindingSwordCommandTest extends PluginTest {

    @Test
    void cgsGivesANewGrindingSword() {
        ItemStack sword = playerWithSword().getItemInHand();
        ItemMeta meta = sword.getItemMeta();
        List<String> lore = meta.getLore();
        // The sword is a gold sword with Sharpness V (DAMAGE_ALL) that is unbreakable, with a
        // fixed name and last lore line after colour codes are translated.
        assertEquals(Material.GOLD_SWORD, sword.getType());
        assertEquals(5, meta.getEnchants().get(Enchantment.DAMAGE_ALL));
        assertTrue(meta.isUnbreakable());
        assertEquals("§4§lGrinding§8 §8➥ §f§lSword", meta.getDisplayName());
        assertEquals("§7§nShift Right-Click§r §7to §fupgrade §7this weapon", lore.get(lore.size() - 1));
        NBTItem nbtItem = new NBTItem(sword);
        // crankedCustomItem marks the item, and the enchant compound exists but starts empty.
        assertEquals("grindingSword", nbtItem.getString("crankedCustomItem"));
        assertTrue(nbtItem.getCompound("grindingSwordEnchants").getKeys().isEmpty());
        // Two runs of cgs give different UUIDs, so each sword gets its own id.
        assertNotEquals(GrindingSwordAPI.getGrindingSwordUUID(sword),
                GrindingSwordAPI.getGrindingSwordUUID(playerWithSword().getItemInHand()));
    }

    @Test
    void cgsGivesToTheNamedPlayerAndRefusesOthers() {
        StandInPlayer receiver = server.join("Receiver");
        // From the console a target name is needed: with one, the named player gets the sword;
        // without one, the console gets an error.
        server.dispatchCommand(server.console, "cgs Receiver");
        assertTrue(GrindingSwordAPI.isGrindingSword(receiver.getItemInHand()));

        server.dispatchCommand(server.console, "cgs");
        assertEquals("§cYou must be a player to receive this item", server.console.messages.get(0));

        // A player without cranked.admin is refused, and slot 1 stays empty, showing nothing was
        // given.
        receiver.performCommand("cgs");
        assertNull(receiver.getInventory().getItem(1));
        assertEquals("§cYou don't have permission to execute this command!", receiver.messages.get(0));
    }

    @Test
    void uuidTellsTheSwordInHandOnly() {
        StandInPlayer player = playerWithSword();
        player.performCommand("cgs uuid");
        assertEquals("§cGrinding Sword UUID: §f" + GrindingSwordAPI.getGrindingSwordUUID(player.getItemInHand()),
                player.messages.get(0));
        // With a plain gold sword in hand, uuid sends nothing, so the message count stays at one.
        player.setItemInHand(new ItemStack(Material.GOLD_SWORD));
        player.performCommand("cgs uuid");
        assertEquals(1, player.messages.size());
    }
}
