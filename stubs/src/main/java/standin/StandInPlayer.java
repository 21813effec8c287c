// Stand-in for a player on the server: what they hold and see, how they click, and what they receive.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final UUID uuid = UUID.randomUUID();
    private final StandInInventory inventory = new StandInInventory(this, 36, InventoryType.PLAYER);
    private InventoryView openInventory;
    public final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public boolean sneaking;
    public int exp;

    StandInPlayer(StandInServer server, String... permissions) {
        this.server = server;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public boolean performCommand(String commandLine) {
        return server.dispatchCommand(this, commandLine);
    }

    public void interact(Action action) {
        server.callEvent(new PlayerInteractEvent(this, action));
    }

    public void click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(openInventory, slot, InventoryAction.PICKUP_ALL);
        server.callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            // The item goes straight into the player's inventory; on a server PICKUP_ALL moves it
            // to the cursor.
            inventory.addItem(event.getCurrentItem());
            openInventory.getTopInventory().setItem(slot, null);
        }
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is called and the old view is replaced without a close event,
        // unlike a Bukkit server.
        openInventory = new InventoryView(inventory, this);
        return openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public boolean isSleeping() {
        // Always false, whatever happens.
        return false;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void playSound(Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    public void giveExp(int amount) {
        exp += amount;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
