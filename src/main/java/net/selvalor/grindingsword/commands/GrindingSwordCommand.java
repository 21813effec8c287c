/*
 * Admin command registered as cgs with two aliases. The default form builds a gold sword carrying
 * the NBT tags that GrindingSwordAPI looks for: the marker crankedCustomItem set to grindingSword,
 * a random grindingSwordUUID and an empty grindingSwordEnchants compound. It gives the sword to
 * the named player or, when none is named, to the sender. The uuid subcommand reports the UUID of
 * the sword in the player's hand.
 */
package net.selvalor.grindingsword.commands;

import de.tr7zw.nbtapi.NBTItem;

import java.util.UUID;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.grindingsword.GrindingSwordAPI;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("cgs")
@Alias({"grindingsword", "crankedgrindingsword"})
public class GrindingSwordCommand extends CommandBase {

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(CommandSender commandSender, @Optional Player receiver){
        // With no receiver named, the sender must be a player to be given the sword.
        if (receiver == null){
            if (!(commandSender instanceof Player)){
                commandSender.sendMessage(CC.translate("&cYou must be a player to receive this item"));
                return;
            }
            receiver = (Player) commandSender;
        }

        ItemBuilder itemBuilder = new ItemBuilder(
                Material.GOLD_SWORD,
                "&4&lGrinding&8 &8➥ &f&lSword",
                new String[]{
                        "",
                        "&7&oAn upgradeable sword used to",
                        "&7&omake the most out of grinding...",
                        "",
                        "&4Enchantments:",
                        "",
                        "&7&nShift Right-Click&r &7to &fupgrade &7this weapon"
                });
        itemBuilder.addEnchantment(Enchantment.DAMAGE_ALL, 5);
        itemBuilder.setUnbreakable(true);

        NBTItem nbtItem = new NBTItem(itemBuilder.colorize().build());
        nbtItem.setString("crankedCustomItem", "grindingSword");
        nbtItem.setString("grindingSwordUUID", UUID.randomUUID().toString());
        // An empty compound lets GrindingSwordAPI.getEnchantsOnGrindingSword read it and return an
        // empty map.
        nbtItem.addCompound("grindingSwordEnchants");

        // addItem returns the stacks it could not place. A non-empty result means the sword was
        // not given and is not dropped either, and only the sender is told.
        if (!receiver.getInventory().addItem(nbtItem.getItem()).isEmpty()){
            commandSender.sendMessage(CC.translate("&cThe receiver's inventory is full"));
        }
    }

    @SubCommand("uuid")
    @Permission("cranked.admin")
    public void checkUuidCommand(Player player){
        ItemStack itemStack = player.getItemInHand();

        // Held items that are not grinding swords get no reply.
        if (!GrindingSwordAPI.isGrindingSword(itemStack)){
            return;
        }
        player.sendMessage(CC.translate("&cGrinding Sword UUID: &f" + GrindingSwordAPI.getGrindingSwordUUID(itemStack)));
    }
}
