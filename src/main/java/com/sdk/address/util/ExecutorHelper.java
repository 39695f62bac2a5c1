/*
 * Lazily creates two shared executors and reuses them. One is a single-thread pool, so its tasks
 * run one at a time in submission order. The other is a cached pool that runs tasks in parallel.
 * Either pool is created again if it is found null or shut down.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHelper {

    private volatile static ExecutorService singleExecutor;
    private volatile static ExecutorService cachedExecutor;

    public static void runOnSingleThread(Runnable task) {
        // A fresh one-thread pool replaces one that was shut down. Tasks queued on the old pool
        // are not carried over.
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleExecutor.execute(task);
    }

    public static void runOnCachedThread(Runnable task) {
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            // The cached pool adds threads on demand and reuses idle ones. Idle threads end after
            // sixty seconds.
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(task);
    }
}
