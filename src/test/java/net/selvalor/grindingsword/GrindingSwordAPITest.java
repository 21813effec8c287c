/*
 * Tests GrindingSwordAPI's readers and EnchantRegister's lookups. The first test edits a sword
 * from the cgs command through NBTItem and checks that the three readers agree on it, then that
 * each returns false or null for four kinds of item that are not grinding swords. The second test
 * covers case-insensitive lookup, select on full and empty lists, and replacing an enchant by id
 * in a separate register.
 */
package net.selvalor.grindingsword;

import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Collections;
import java.util.UUID;

import net.selvalor.grindingsword.struct.Enchant;
import net.selvalor.grindingsword.struct.EnchantRegister;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GrindingSwordAPITest extends PluginTest {

    @Test
    void apiReadsGrindingSwordsOnly() {
        NBTItem sword = new NBTItem(playerWithSword().getItemInHand());
        // Edits go through the compound view, and getItem then returns the edited item, which is
        // the one handed to the API.
        sword.getCompound("grindingSwordEnchants").setInteger("key_grind", 2);
        sword.getCompound("grindingSwordEnchants").setInteger("inquisitive", 0);
        ItemStack item = sword.getItem();
        assertTrue(GrindingSwordAPI.isGrindingSword(item));
        assertEquals(UUID.fromString(sword.getString("grindingSwordUUID")), GrindingSwordAPI.getGrindingSwordUUID(item));
        // The level-0 entry is left out, so only key_grind at level 2 appears, keyed by the
        // registered Enchant object.
        assertEquals(Collections.singletonMap(plugin.getEnchantRegister().getEnchant("key_grind"), 2),
                GrindingSwordAPI.getEnchantsOnGrindingSword(item));

        // A gold sword tagged as a different custom item must fail, so having crankedCustomItem
        // alone is not enough.
        NBTItem otherCustomItem = new NBTItem(new ItemStack(Material.GOLD_SWORD));
        otherCustomItem.setString("crankedCustomItem", "otherItem");
        // null and AIR are included so the readers' empty-item handling is exercised too.
        for (ItemStack other : new ItemStack[] {null, new ItemStack(Material.AIR), new ItemStack(Material.GOLD_SWORD), otherCustomItem.getItem()}) {
            assertFalse(GrindingSwordAPI.isGrindingSword(other));
            assertNull(GrindingSwordAPI.getGrindingSwordUUID(other));
            assertNull(GrindingSwordAPI.getEnchantsOnGrindingSword(other));
        }
    }

    @Test
    void enchantRegisterLooksUpIgnoringCaseAndReplacesById() {
        EnchantRegister register = plugin.getEnchantRegister();
        assertSame(register.getEnchant("key_grind"), register.getEnchant("KEY_Grind"));
        assertTrue(register.isEnchant("Inquisitive"));
        assertFalse(register.isEnchant("sharpness"));
        // select on the full list returns one of its members; on an empty list it returns null.
        assertTrue(register.getEnchants().contains(register.select(register.getEnchants())));
        assertNull(register.select(Collections.emptyList()));

        // A fresh register separate from the plugin's, so replacing an enchant here does not
        // affect the other tests.
        EnchantRegister other = new EnchantRegister(plugin);
        // Registered under an upper-case id, yet it still replaces key_grind.
        Enchant replacement = new Enchant("KEY_GRIND", 1, Material.TRIPWIRE_HOOK, "", new String[0], 13, new int[] {1}) {
            @Override
            public void runStackedMobDeathEvent(StackedMobDeathEvent event, int level) {
            }
        };
        other.initialize();
        other.register(replacement);
        assertSame(replacement, other.getEnchant("key_grind"));
        // Still three after initialize and register, because the same id replaces the entry
        // instead of adding a fourth.
        assertEquals(3, other.getEnchants().size());
    }
}
