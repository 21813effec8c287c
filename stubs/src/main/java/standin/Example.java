// The host's part: starts the stand-in server, loads the plug-in from plugin.yml and walks a player through the command, the menu and a kill run.
package standin;

import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.shards.ShardsAPI;
import net.selvalor.spawners.events.StackedMobDeathEvent;

import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Example {
    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start();
        StandInPlayer steve = server.join("Steve", "cranked.admin");

        step(steve, "/cgs: Steve gets a grinding sword", () -> steve.performCommand("cgs"));
        show("Sword in hand", steve.getItemInHand());
        step(steve, "/cgs uuid", () -> steve.performCommand("cgs uuid"));

        step(steve, "Sneak + right-click: the upgrade menu opens", () -> {
            steve.sneaking = true;
            steve.interact(Action.RIGHT_CLICK_AIR);
        });
        for (int slot : new int[] {11, 13, 15}) {
            show("Menu slot " + slot, steve.getOpenInventory().getTopInventory().getItem(slot));
        }
        step(steve, "Click Key Grind with no shards", () -> steve.click(13));
        ShardsAPI.getShardsUser(steve).addShards(1000);
        step(steve, "The shards plug-in pays 1000 shards; click Key Grind, Inquisitive and Shard Grind", () -> {
            steve.click(13);
            steve.click(11);
            steve.click(15);
        });
        System.out.println("  Shards left: " + ShardsAPI.getShardsUser(steve).getBalance());
        show("Menu slot 13", steve.getOpenInventory().getTopInventory().getItem(13));
        show("Sword in hand", steve.getItemInHand());

        step(steve, "Steve kills 20 stacks of 10 zombies", () -> {
            for (int i = 0; i < 20; i++) {
                server.callEvent(new StackedMobDeathEvent(steve, server.spawn(EntityType.ZOMBIE), 10));
            }
        });
        step(steve, "300 ticks pass: the grinding rewards are paid", () -> server.tick(300));
        System.out.println("  EXP: " + steve.exp + ", shards: " + ShardsAPI.getShardsUser(steve).getBalance()
                + ", abyss keys: " + CrankedCrateKeysAPI.getPlayerKeys(steve, CrateKeyType.ABYSS_KEY)
                + ", leaderboard mobs killed: " + LeaderboardsAPI.getPlayerStats(steve.getUniqueId()).getMobsKilled());
    }

    private static void step(StandInPlayer player, String title, Runnable action) {
        System.out.println("== " + title);
        action.run();
        player.messages.forEach(message -> System.out.println("  " + plain(message)));
        player.sounds.forEach(sound -> System.out.println("  (sound " + sound + ")"));
        player.messages.clear();
        player.sounds.clear();
    }

    private static void show(String title, ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        System.out.println("  " + title + ": " + item.getType() + " \"" + plain(meta.getDisplayName()) + "\" "
                + meta.getEnchants() + (meta.isUnbreakable() ? " unbreakable" : "") + " tags " + item.getTag());
        meta.getLore().forEach(line -> System.out.println("    | " + plain(line)));
    }

    private static String plain(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
