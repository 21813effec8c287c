/*
 * Listens for player interactions and opens the sword's upgrade menu. The handler checks for a
 * right click, then sneaking, then a held grinding sword, and returns at the first check that
 * fails. Each open builds a new GrindingSwordInventory from the held stack, so the menu reflects
 * that stack as it is at the click.
 */
package net.selvalor.grindingsword.listeners;

import net.selvalor.grindingsword.GrindingSwordAPI;
import net.selvalor.grindingsword.GrindingSwordPlugin;
import net.selvalor.grindingsword.inventory.GrindingSwordInventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the upgrade menu when a sneaking player right-clicks with a grinding sword.
 */
public class OpenSwordInventoryListener implements Listener {

    private final GrindingSwordPlugin plugin;

    public OpenSwordInventoryListener(GrindingSwordPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Left clicks and physical actions stop here, so only the two right-click actions reach
        // the sneak check.
        if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Player player = event.getPlayer();
        if(!player.isSneaking()) return;
        ItemStack itemStack = player.getItemInHand();
        if(!GrindingSwordAPI.isGrindingSword(itemStack)) return;
        // The menu is built from the exact stack in hand, which is the item an upgrade later
        // rebuilds.
        new GrindingSwordInventory(itemStack).getUI().open(player);
    }
}
