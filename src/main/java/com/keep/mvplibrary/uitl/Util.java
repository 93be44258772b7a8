/*
 * Storage helpers: read the total and free bytes of primary external storage, and format byte
 * counts for display in binary 1024 units.
 */
package com.keep.mvplibrary.uitl;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * 存储空间工具
 */
public class Util {

    public static class SDCardInfo {
        public long total;
        public long free;
    }

    //外部存储的总空间和可用空间 (字节)
    public static SDCardInfo getSDCardInfo() {
        SDCardInfo info = new SDCardInfo();
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The long block getters keep the multiplication in long, so large volumes do not
            // overflow int.
            info.total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            info.free = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            info.total = 0;
            info.free = 0;
        }
        return info;
    }

    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            // Values above 100 drop the decimal: 157286400 bytes is 150.0 MB and shows as "150
            // MB", while 1572864 shows "1.5 MB".
            return String.format(Locale.getDefault(), f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.getDefault(), f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format(Locale.getDefault(), "%d B", size);
        }
    }
}
