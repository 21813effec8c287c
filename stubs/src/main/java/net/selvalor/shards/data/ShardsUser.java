// Stand-in for the maker's shards plug-in: a player's shards balance.
package net.selvalor.shards.data;

public class ShardsUser {
    private long balance;

    public void addShards(double amount) {
        balance += (long) amount;
    }

    public boolean canAfford(long amount) {
        return balance >= amount;
    }

    public long getBalance() {
        return balance;
    }

    public void removeShards(long amount) {
        balance -= amount;
    }
}
