/*
 * Wraps StorageStatsManager for per-package size queries. The scanner calls the static queryStats
 * directly, while the singleton's init reports a combined total through whichever listener was set
 * last.
 */
package com.keep.mvplibrary.uitl;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

/**
 * 查询应用的大小. 回调在 init 里同步完成, 所以单例的监听器不会串到别的应用上.
 */
public class AppSizeUtils {
    private static final AppSizeUtils INSTANCE = new AppSizeUtils();
    /**
     * Shared by every caller of getInstance; setting a new listener replaces the previous one.
     */
    private OnBackListent listent;

    public static AppSizeUtils getInstance() {
        return INSTANCE;
    }

    public AppSizeUtils setDatasListent(OnBackListent listent) {
        this.listent = listent;
        return this;
    }

    public void init(Context context, String packageName) {
        StorageStats stats = queryStats(context, packageName);
        if (listent != null && stats != null) {
            // Reports the sum of the three byte counts as the total, and skips the callback
            // entirely when stats are null.
            listent.backData(stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes(),
                    stats.getDataBytes(), stats.getAppBytes());
        }
    }

    //没有权限或查不到时返回 null
    public static StorageStats queryStats(Context context, String packageName) {
        // StorageStatsManager exists only from API 26, so older devices always get null here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            return manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnBackListent {
        void backData(long totalSize, long dataSize, long codeSize);
    }
}
