/*
 * Repeats tasks on a Handler. Each caller's Runnable is wrapped in one that runs it and reposts
 * itself. The map from caller Runnable to wrapper lets endPolling find the pending post and remove
 * it.
 */
package com.pelmeria.helper.util;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 按固定间隔重复执行任务, 直到 endPolling.
 */
public class PollingUtil {
    private final Handler mHandler;
    private final Map<Runnable, Runnable> mTaskMap = new HashMap<>();

    public PollingUtil(Handler handler) {
        mHandler = handler;
    }

    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        // Stopping any earlier chain for the same runnable first keeps a single chain per
        // runnable.
        endPolling(runnable);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mHandler.postDelayed(this, interval);
            }
        };
        mTaskMap.put(runnable, task);
        if (runImmediately) {
            // This first run happens on the calling thread; later runs happen on the Handler's
            // thread.
            task.run();
        } else {
            mHandler.postDelayed(task, interval);
        }
    }

    public void endPolling(Runnable runnable) {
        Runnable task = mTaskMap.remove(runnable);
        if (task != null) mHandler.removeCallbacks(task);
    }
}
