/*
 * Holds one shared executor for network tasks, created lazily under a lock by get; getNetData
 * hands each task to it.
 */
package com.evnetix.mobileclient.net;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetThreadPool {

	private static NetThreadPool instance = null;

	private int CORE_POOL_SIZE = 2;
	private int MAX_POOL_SIZE = 4;
	private int KEEP_ALIVE_TIME = 1;

	private int QUENE_SIZE = 15;
	private BlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(QUENE_SIZE);
	private ThreadPoolExecutor executor = null;

	private NetThreadPool() {
		executor = new ThreadPoolExecutor(
				CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue);
		// Threads beyond the first two start only once fifteen tasks are waiting; with four busy
		// and the queue full, the oldest queued task is dropped.
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	public static synchronized NetThreadPool get() {
		if (instance == null) {
			instance = new NetThreadPool();
		}
		return instance;
	}

	public void getNetData(Runnable run) {
		executor.execute(run);
	}
}
