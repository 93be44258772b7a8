/*
 * Pairs a label with an int icon value, both set only by the constructor and fixed afterwards.
 */
package com.pelmeria.helper.bean;

/** 分享面板的一项: 名称和图标 */
public class ShareLayoutBean {
    private String name;
    private int icon;

    public ShareLayoutBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
