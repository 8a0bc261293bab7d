package com.quavoto.plugins.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one executor that runs the plugins' requests, in order, off the caller's thread. */
public class ThreadPool {

    private static final ExecutorService pool = Executors.newSingleThreadExecutor();

    public static ExecutorService getThreadPool() {
        return pool;
    }
}
