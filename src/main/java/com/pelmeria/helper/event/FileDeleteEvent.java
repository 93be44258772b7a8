/*
 * Carries a delete flag, an int type and a long size, all set once by the constructor; type and
 * size have getters.
 */
package com.pelmeria.helper.event;

public class FileDeleteEvent {
    private boolean delete;
    private int type;
    private long size;

    public FileDeleteEvent(boolean delete, int type, long size) {
        this.delete = delete;
        this.type = type;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
