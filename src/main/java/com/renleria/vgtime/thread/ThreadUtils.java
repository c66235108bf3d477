package com.renleria.vgtime.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs (such as walking a media cursor) off the main thread. The jobs share a pool of
 * background threads that don't keep the process alive; a job posts its results back to the main
 * thread itself.
 */
public class ThreadUtils {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ThreadUtils-background");
        thread.setDaemon(true);
        return thread;
    });

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
