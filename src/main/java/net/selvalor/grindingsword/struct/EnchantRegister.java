/*
 * Holds enchants by lowercase id in a concurrent map and registers each with the server's plugin
 * manager as an event listener. Until initialize or register runs, lookups return null and the
 * collection is empty.
 */
package net.selvalor.grindingsword.struct;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.grindingsword.GrindingSwordPlugin;
import net.selvalor.grindingsword.enchants.Inquisitive;
import net.selvalor.grindingsword.enchants.KeyGrind;
import net.selvalor.grindingsword.enchants.ShardGrind;

import org.apache.commons.lang.Validate;
import org.bukkit.event.Listener;

public class EnchantRegister {


    private final GrindingSwordPlugin plugin;

    public EnchantRegister(GrindingSwordPlugin plugin) {
        this.plugin = plugin;
    }

    private final Map<String, Enchant> enchants = Maps.newConcurrentMap();

    public void initialize() {
        registerAll(new Enchant[] {
                new ShardGrind(),
                new KeyGrind(),
                new Inquisitive()
        });
    }

    public void registerAll(final Enchant[] enchants) {
        for (Enchant enchant : enchants) {
            register(enchant);
        }
    }

    public void register(final Enchant enchant)
    {
        try
        {

            // A later enchant with the same id, in any letter case, replaces the earlier one.
            enchants.put(enchant.getId().toLowerCase(), enchant);

            // Always true for an Enchant, since it implements Listener.
            if(Listener.class.isAssignableFrom(enchant.getClass()))
            {
                plugin.getServer().getPluginManager().registerEvents(enchant, plugin);
            }

        }

        catch (Exception e)
        {
            // The enchant is already in the map if registering events fails, so it stays available
            // to lookups.
            System.err.println("&8(&c!&8) Failed to register enchant, " + enchant.getId());
        }

    }

    public boolean isEnchant(final String name)
    {
        return getEnchant(name) != null;
    }

    public Enchant getEnchant(final String name)
    {
        // A null or empty name makes Validate throw IllegalArgumentException instead of returning
        // null.
        Validate.notNull(name);
        Validate.notEmpty(name);

        return enchants.get(name.toLowerCase());
    }

    public Collection<Enchant> getEnchants()
    {
        // A read-only live view: later registrations show up in it, and its order follows the map,
        // not registration.
        return Collections.unmodifiableCollection(enchants.values());
    }

    public Enchant select(final Collection<Enchant> enchantCollection)
    {
        // Copies the collection to a list to pick one element uniformly; an empty collection gives
        // null.
        return enchantCollection.size() > 0
                ? ImmutableList.copyOf(enchantCollection).get(ThreadLocalRandom.current().nextInt(enchantCollection.size()))
                : null;
    }



}
