// Stand-in for the Bukkit API: one main thread, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BukkitScheduler
{
	final Executor mainThread = Executors.newSingleThreadExecutor();

	/**
	 * Ignores plugin; Bukkit rejects a null or disabled one.
	 */
	public void runTask(Object plugin, Runnable task)
	{
		mainThread.execute(task);
	}

	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long ticks)
	{
		CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS, mainThread).execute(task);
	}
}
