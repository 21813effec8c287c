/*
 * Holds one player's sword and the loot gathered since the last payout: crate keys counted per
 * type, shards, exp and mobs killed. The add methods grow these totals. giveRewardsToPlayer hands
 * them to the key, experience, shards and leaderboard APIs, prints a summary and then calls reset,
 * so each payout covers only what was gathered after the previous one. The last-kill time is kept
 * apart from the loot and survives reset.
 */
package net.selvalor.grindingsword.cache;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.XPUtils;
import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.grindingsword.struct.GrindingSword;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.shards.ShardsAPI;

import org.bukkit.entity.Player;

/**
 * A temporary cache for the player.
 */
public class PlayerCache {
    private final Player player;
    private GrindingSword grindingSword;
    private long lastKilledInMs;

    private final Map<CrateKeyType, Integer> keys;
    private double shards;
    private double exp;
    private int mobsKilled;

    public PlayerCache(Player player){
        this.player = player;
        this.grindingSword = null;

        // loot data
        this.keys = new HashMap<>();
        this.shards = 0;
        this.exp = 0;
        this.mobsKilled = 0;
        // Starts at creation time, so a fresh cache counts as having just killed.
        this.lastKilledInMs = System.currentTimeMillis();
    }

    /**
     * returns true if more than the given amount of seconds passed since the player's last kill.
     *
     * @param seconds seconds.
     * @return if the seconds have passed since the last kill.
     */
    public boolean hasBeenAmountOfTimeInSeconds(int seconds){
        // Strictly greater: with seconds = 5, a kill 5000 ms ago gives false and one 5001 ms ago
        // gives true; the long literal keeps the multiplication from overflowing int.
        return (System.currentTimeMillis() - lastKilledInMs) > (seconds * 1000L);
    }

    public void setGrindingSword(GrindingSword grindingSword){
        this.grindingSword = grindingSword;
    }

    public void addKey(CrateKeyType key){
        // A type seen for the first time starts at 1, and each later call adds one to its count.
        if (keys.containsKey(key)){
            int value = keys.get(key);
            keys.put(key, ++value);
            return;
        }

        keys.put(key, 1);
    }
    public void addShards(double amount){
        shards = shards + amount;
    }

    public void addMobsKilled(int amount){
        mobsKilled = mobsKilled + amount;
    }

    public void addExp(double amount){
        exp = exp + amount;
    }

    public int getAmountOfKeys(){
        int amountOfKeys = 0;

        // Sums across types, so two types holding 2 and 3 keys give 5.
        for (Integer value : keys.values()){
            amountOfKeys = amountOfKeys + value;
        }

        return amountOfKeys;
    }

    /**
     * Resets the loot the player gained.
     */
    public void reset(){
        this.mobsKilled = 0;
        this.exp = 0;
        this.shards = 0;
        // The sword and the last-kill time are left untouched.
        this.keys.clear();
    }

    public boolean areDefaultValues(){
        // mobsKilled is not checked, so kills with no exp, shards or keys skip the payout and
        // their count carries into the next one.
        return exp == 0 && shards == 0 && keys.isEmpty();
    }

    public void giveRewardsToPlayer(){
        if (areDefaultValues()){
            return;
        }

        keys.forEach((keyType, amount) -> CrankedCrateKeysAPI.givePlayerKeys(player, keyType, amount));
        // The cast drops the fraction and reset then clears the rest, so 12.7 exp pays out 12 here
        // and on the leaderboard.
        XPUtils.addExperience(player, (int) exp);
        ShardsAPI.getShardsUser(player).addShards(shards);

        LeaderboardsAPI.getPlayerStats(player.getUniqueId()).addEXPGained((int) exp);
        LeaderboardsAPI.getPlayerStats(player.getUniqueId()).addMobsKilled(mobsKilled);

        player.sendMessage(CC.translate(""));
        player.sendMessage(CC.translate("&c&lGrinding Rewards"));
        player.sendMessage(CC.translate("&8 ➥ &7EXP: &e" + NumberUtils.formatMoney(exp)));
        player.sendMessage(CC.translate("&8 ➥ &7Shards: &b" + NumberUtils.formatMoney(shards) + "♦"));
        player.sendMessage(CC.translate("&8 ➥ &7Keys Gathered: &d" + NumberUtils.formatMoney(getAmountOfKeys())));
        player.sendMessage(CC.translate("&8 ➥ &7Mobs Killed: &c" + NumberUtils.formatMoney(mobsKilled)));
        player.sendMessage(CC.translate("&7&o(( Every &f15s &7&oyou will receive your grinding rewards from the last 15s. ))"));
        player.sendMessage(CC.translate(""));

        this.reset();
    }

    public Player getPlayer() {
        return player;
    }

    public GrindingSword getGrindingSword() {
        return grindingSword;
    }

    public long getLastKilledInMs() {
        return lastKilledInMs;
    }

    /**
     * Returns the live map, so changes made through it alter this cache.
     */
    public Map<CrateKeyType, Integer> getKeys() {
        return keys;
    }

    public double getShards() {
        return shards;
    }

    public double getExp() {
        return exp;
    }

    public int getMobsKilled() {
        return mobsKilled;
    }

    public void setLastKilledInMs(long lastKilledInMs) {
        this.lastKilledInMs = lastKilledInMs;
    }
}
