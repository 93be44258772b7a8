/*
 * Mutable record for one audio item: a path, a name, a long size, an int duration and a select
 * flag, each with a setter. time has a getter but no setter, so code that fills the object through
 * setters leaves it at 0.
 */
package com.pelmeria.helper.bean;

/** 本地扫描到的音频文件 */
public class MusicBean {
    private String path;
    private String name;
    private long size;
    private int duration;
    private boolean select;
    private long time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getTime() {
        return time;
    }
}
