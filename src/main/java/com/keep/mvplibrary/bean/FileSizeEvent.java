/*
 * Immutable per-app event that carries one scanned cache size in bytes.
 */
package com.keep.mvplibrary.bean;

/**
 * 扫描到一个应用的缓存大小 (字节).
 */
public class FileSizeEvent {
    private long size;

    public FileSizeEvent(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
