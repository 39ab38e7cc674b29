// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: loads and enables plug-ins and passes events to their handlers.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where PluginManager is an interface, this stub is a class: registerEvents finds
 * only public handler methods and does not require the plug-in to be enabled, and enablePlugin
 * calls onEnable on every call without tracking an enabled state.
 */
public class PluginManager {
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Registration> registrations = new ArrayList<>();

    /** Loads the plug-in from its jar, or from a folder laid out as the jar. */
    public Plugin loadPlugin(File file) throws Exception {
        Plugin plugin = JavaPlugin.load(file);
        plugins.add(plugin);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                registrations.add(new Registration(listener, method, handler, plugin));
            }
        }
        registrations.sort(Comparator.comparing(registration -> registration.handler.priority()));
    }

    /** Passes the event to its handlers by priority, skipping those that ignore it once cancelled. */
    public void callEvent(Event event) {
        for (Registration registration : registrations) {
            if (!registration.method.getParameterTypes()[0].isInstance(event)
                    || registration.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass event " + event.getEventName() + " to " + registration.plugin.getName() + ": "
                        + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    private static final class Registration {
        final Listener listener;
        final Method method;
        final EventHandler handler;
        final Plugin plugin;

        Registration(Listener listener, Method method, EventHandler handler, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.handler = handler;
            this.plugin = plugin;
        }
    }
}
