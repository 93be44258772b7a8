/*
 * Sums and clears the internal and external cache directories through FileUtils.
 */
package com.pelmeria.helper.util;

import android.content.Context;

import com.keep.mvplibrary.uitl.Util;

import java.io.File;

/**
 * 本应用的缓存: 内部和外部缓存目录.
 */
public class MyDataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getFileSize throws if the internal cache folder does not exist; the external one is
        // counted only when present.
        long size = FileUtils.getFileSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null && external.exists()) size += FileUtils.getFileSize(external);
        return size == 0 ? "0.0Byte" : Util.convertStorage(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Only the children are deleted, so the cache folders themselves remain; a null or unreadable
     * folder is skipped.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) for (File child : children) FileUtils.deleteFile(child);
    }
}
