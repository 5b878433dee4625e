/*
 * Finishes an activity on its UI thread after five minutes without a call to onActivity. Each
 * onActivity cancels the pending countdown and schedules a fresh one on a single daemon thread;
 * shutdown cancels it and stops the executor, after which onActivity schedules nothing.
 */
package com.mining.app.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 扫码界面 5 分钟没有识别到内容时关闭界面。
 */
public final class InactivityTimer {
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        // A daemon thread does not keep the JVM alive on its own.
        thread.setDaemon(true);
        return thread;
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
        // Scheduling on a shut-down executor throws RejectedExecutionException, so calls after
        // shutdown are ignored instead.
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(() -> activity.runOnUiThread(activity::finish),
                    INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdownNow();
    }
}
