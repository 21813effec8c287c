/*
 * Bootstraps the plugin when it is enabled: it publishes itself as a static instance, creates the
 * player cache store, registers the command and the enchant register, hooks up two event listeners
 * and schedules a repeating rewards task. Other classes reach the cache store and enchant register
 * through getInstance(), so those fields exist only once onEnable has run.
 */
package net.selvalor.grindingsword;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.grindingsword.cache.CacheStorage;
import net.selvalor.grindingsword.commands.GrindingSwordCommand;
import net.selvalor.grindingsword.listeners.GrindingSwordDeathListener;
import net.selvalor.grindingsword.listeners.OpenSwordInventoryListener;
import net.selvalor.grindingsword.struct.EnchantRegister;
import net.selvalor.grindingsword.tasks.GrindingRewardsTask;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class GrindingSwordPlugin extends JavaPlugin {
    private static GrindingSwordPlugin instance;

    private CacheStorage cacheStorage;
    private CommandManager commandManager;

    private EnchantRegister enchantRegister;

    @Override
    public void onEnable() {
        // Set first, since anything created below that calls getInstance() would otherwise get
        // null.
        instance = this;
        this.cacheStorage = new CacheStorage();
        this.commandManager = new CommandManager(this);
        commandManager.register(new GrindingSwordCommand());
        this.enchantRegister = new EnchantRegister(this);
        enchantRegister.initialize();

        registerListeners();

        // Start tasks //
        GrindingRewardsTask grindingRewardsTask = new GrindingRewardsTask();
        // Bukkit counts in server ticks, nominally 20 a second, so the first run comes after 40
        // ticks (2s) and then every 300 ticks (15s).
        grindingRewardsTask.runTaskTimer(this, 40L, 300L); // 15s
    }

    private void registerListeners(){
        PluginManager pluginManager = getServer().getPluginManager();

        // Opening their sword options listener
        pluginManager.registerEvents(new OpenSwordInventoryListener(this),this);

        // Listening for player deaths //
        pluginManager.registerEvents(new GrindingSwordDeathListener(), this);
    }

    public static GrindingSwordPlugin getInstance() {
        return instance;
    }

    public CacheStorage getCacheStorage() {
        return cacheStorage;
    }

    public EnchantRegister getEnchantRegister() {
        return enchantRegister;
    }
}
