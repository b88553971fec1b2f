/*
 * Static helpers that sleep without a checked exception and start a named thread for a given task.
 */
package com.zalnera.automotiveapi.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadUtil.class);
    
    private ThreadUtil() {
    }

    public static void sleep(long timeInMs) {
        try {
            Thread.sleep(timeInMs);
        } catch (InterruptedException e) {
            // The interruption is only logged, so sleep returns early and the caller gets no
            // exception.
            LOGGER.warn("Sleep was interupted", e);
        }
    }

    public static void launchThread(Runnable runnable, String threadName) {
        // The new thread inherits daemon status from the calling thread, and no reference is
        // returned.
        Thread thread = new Thread(runnable, threadName);
        thread.start();
    }
}
