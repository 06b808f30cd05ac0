/*
 * Each task passed to execute runs on one shared cached pool, which reuses idle threads and starts
 * new ones when none are free.
 */
package com.tc.company.beiwa.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadPoolUtil {

    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
