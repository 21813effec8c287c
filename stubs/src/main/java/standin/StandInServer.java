// Stand-in for a Minecraft server: loads the plug-in from plugin.yml, has players and a console, runs commands, events and ticks.
package standin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    public final Console console = new Console();
    public JavaPlugin plugin;

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        Properties description = new Properties();
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description.load(in);
        }
        server.plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        server.plugin.init(description.getProperty("name"), server);
        server.plugin.onEnable();
        return server;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public StandInPlayer join(String name, String... permissions) {
        StandInPlayer player = new StandInPlayer(this, permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Entity spawn(EntityType type) {
        UUID uuid = UUID.randomUUID();
        return new Entity() {
            @Override
            public EntityType getType() {
                return type;
            }

            @Override
            public UUID getUniqueId() {
                return uuid;
            }
        };
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commandMap.dispatch(sender, commandLine);
    }

    @Override
    public Player getPlayer(String name) {
        // Exact name only, ignoring case; Bukkit falls back to the closest prefix match among
        // online players.
        return players.get(name.toLowerCase());
    }

    @Override
    public String getBukkitVersion() {
        // Fixed value; a server reports its own build.
        return "1.16.5-R0.1-SNAPSHOT";
    }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // Title ignored and size unchecked; Bukkit requires a multiple of 9 up to 54.
        return new StandInInventory(holder, size, InventoryType.CHEST);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, in no priority order; Bukkit also takes the class's non-public
        // handler methods and sorts by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) {
                continue;
            }
            Class<?> eventType = method.getParameterTypes()[0];
            handlers.add(event -> {
                if (!eventType.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    // A handler's exception stops the event; Bukkit logs it and goes on to the
                    // next handler.
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public void callEvent(Event event) {
        new ArrayList<>(handlers).forEach(handler -> handler.accept(event));
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, currentTick + delay, period);
        tasks.add(task);
        return task;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextRun == currentTick) {
                    task.nextRun += task.period;
                    task.runnable.run();
                }
            }
        }
    }

    private static class Task implements BukkitTask {
        private final Runnable runnable;
        private final long period;
        private long nextRun;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    public static class Console implements ConsoleCommandSender {
        public final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            messages.add(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }
}
