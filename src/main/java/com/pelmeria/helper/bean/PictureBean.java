/*
 * Mutable record for one media item: a path, a long size, a select flag, a thumbPath and an int
 * duration, each with a getter and a setter. The select flag lets a list mark chosen items. Unset
 * values stay null, 0 or false.
 */
package com.pelmeria.helper.bean;

/** 本地扫描到的图片或视频 */
public class PictureBean {
    private String path;
    private long size;
    private boolean select;
    private String thumbPath;
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
