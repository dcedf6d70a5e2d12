// Stand-in for Bukkit's scheduler: it keeps the tasks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public final List<Runnable> tasks = new ArrayList<>();
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(task); return tasks.size(); }
}
