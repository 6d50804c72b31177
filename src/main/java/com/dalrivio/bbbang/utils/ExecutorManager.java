package com.dalrivio.bbbang.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short background jobs on a shared thread pool. */
public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
