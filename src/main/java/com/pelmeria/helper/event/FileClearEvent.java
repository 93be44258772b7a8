/*
 * Carries a clear flag and a long size, both fixed when the event is built.
 */
package com.pelmeria.helper.event;

public class FileClearEvent {
    private boolean clear;
    private long cacheSizes;

    public FileClearEvent(boolean clear, long cacheSizes) {
        this.clear = clear;
        this.cacheSizes = cacheSizes;
    }

    public long getCacheSizes() {
        return cacheSizes;
    }
}
