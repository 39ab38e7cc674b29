// Stand-in for the Minecraft 1.8.8 server (Spigot v1_8_R3), not the server: runs tasks on the server's ticks (20 a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(plugin, task, currentTick + delay));
    }

    /** The stand-in has one thread: this task, too, runs on the tick. */
    public void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        runTaskLater(plugin, task, delay);
    }

    /** One tick passes: the tasks now due run, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= currentTick) {
                tasks.remove(task);
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    System.out.println("Task of " + task.plugin.getName() + " generated an exception: " + e);
                }
            }
        }
    }

    private static final class Task {
        final Plugin plugin;
        final Runnable runnable;
        final long due;

        Task(Plugin plugin, Runnable runnable, long due) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.due = due;
        }
    }
}
