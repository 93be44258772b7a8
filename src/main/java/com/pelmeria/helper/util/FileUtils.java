/*
 * Recursive file helpers: size as text, deletion, and total size of a tree.
 */
package com.pelmeria.helper.util;

import java.io.File;
import java.util.Locale;

/**
 * 文件大小与删除
 */
public class FileUtils {

    //字节转成带单位的文字, 单位是最后两个字符, 如 "12.50MB"
    public static String byteToMB(long size) {
        // Thresholds are powers of 1024: 1536 gives "1.50KB" and 512 gives "512 B". The decimal
        // mark follows the device locale.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.2fGB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.2fMB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.2fKB", (float) size / kb);
        } else {
            return size + " B";
        }
    }

    //递归删除文件或目录, null 时什么也不做
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            // listFiles returns null for an unreadable directory. Its contents are then skipped,
            // and the final delete fails because the directory is not empty.
            File[] children = file.listFiles();
            if (children != null) for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    //先改名再删除, 避免同名文件马上重建时出错
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) return false;
        // The temporary name prefixes the current millis in the same folder; if renaming fails,
        // the original is deleted directly.
        File tmp = new File(file.getParent(), System.currentTimeMillis() + "_" + file.getName());
        return file.renameTo(tmp) ? tmp.delete() : file.delete();
    }

    public static long getFileSize(File file) throws Exception {
        // A missing path throws instead of counting as zero; unreadable directories add nothing.
        if (!file.exists()) throw new java.io.FileNotFoundException(file.getPath());
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getFileSize(child);
        return size;
    }
}
