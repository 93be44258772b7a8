/*
 * Mutable holder for one installed app, filled by the app scanner and read by the list adapters.
 * fastjson serializes it through its getters and setters. The icon pair is excluded in both
 * directions, so a Drawable never enters JSON and comes back null after a round trip.
 */
package com.keep.mvplibrary.entity;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 一个已安装应用的信息. 图标不参与 JSON 序列化.
 */
public class AppInfoEntity {
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    private Drawable appIcon;
    /**
     * First-install time in milliseconds since the epoch, copied from
     * PackageInfo.firstInstallTime.
     */
    private long installTime;
    private int anim;
    /**
     * Data and code sizes stay 0 when storage stats are unavailable; only the cache size has a
     * fallback.
     */
    private long dataSize;
    private long codeSize;
    private long cacheSize;
    /**
     * Selection flag; the clean list only reads it to choose the checked or unchecked image.
     */
    private boolean checked;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Annotated on both accessors because fastjson reads getters to serialize and setters to
     * deserialize.
     */
    @JSONField(serialize = false, deserialize = false)
    public Drawable getAppIcon() {
        return appIcon;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public int getAnim() {
        return anim;
    }

    public void setAnim(int anim) {
        this.anim = anim;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
