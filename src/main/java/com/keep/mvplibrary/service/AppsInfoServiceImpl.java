/*
 * Scans installed packages on the calling thread and returns one entry per non-system app. Sizes
 * come from storage stats when AppSizeUtils can supply them, and otherwise from a recursive walk
 * of the app's external cache directory. An event with each app's cache size goes to the default
 * EventBus as soon as that app is added, so subscribers can show progress before the full list
 * returns.
 */
package com.keep.mvplibrary.service;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.keep.mvplibrary.bean.FileSizeEvent;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已安装的非系统应用及其缓存大小. 同步执行, 请在子线程调用; 每个应用扫描完发一个 FileSizeEvent.
 */
public class AppsInfoServiceImpl {
    private final Context context;

    public AppsInfoServiceImpl(Context context) {
        this.context = context;
    }

    public List<AppInfoEntity> getAllNonsystemProgramInfo() {
        PackageManager pm = context.getPackageManager();
        List<AppInfoEntity> list = new ArrayList<>();
        // Flag 0 requests no extra PackageInfo details beyond the fields read below.
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo app = packageInfo.applicationInfo;
            // Skips packages without application info and those flagged as system, which includes
            // updated system apps because they keep FLAG_SYSTEM.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            AppInfoEntity info = new AppInfoEntity();
            info.setAppName(app.loadLabel(pm).toString());
            info.setPackageName(packageInfo.packageName);
            info.setVersionName(packageInfo.versionName);
            info.setVersionCode(packageInfo.versionCode);
            info.setAppIcon(app.loadIcon(pm));
            info.setInstallTime(packageInfo.firstInstallTime);
            StorageStats stats = AppSizeUtils.queryStats(context, packageInfo.packageName);
            if (stats != null) {
                info.setCodeSize(stats.getAppBytes());
                info.setDataSize(stats.getDataBytes());
                info.setCacheSize(stats.getCacheBytes());
            } else {
                // Without stats, only the cache size is estimated, from the external cache
                // directory; code and data sizes remain 0.
                info.setCacheSize(externalCacheSize(packageInfo.packageName));
            }
            list.add(info);
            // Delivered on this posting thread unless a subscriber declares another thread mode.
            EventBus.getDefault().post(new FileSizeEvent(info.getCacheSize()));
        }
        return list;
    }

    //拿不到存储统计时, 统计应用外部缓存目录的大小
    private long externalCacheSize(String packageName) {
        try {
            // A package uninstalled mid-scan throws NameNotFoundException and counts as 0; a null
            // cache directory also yields 0.
            return size(context.createPackageContext(packageName, 0).getExternalCacheDir());
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Sums file lengths recursively. A missing file or null path is 0, and an unreadable directory
     * whose listFiles returns null adds nothing.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) total += size(child);
        return total;
    }
}
