/*
 * Carries a list of PictureBean items; getList returns the same list object the constructor
 * received.
 */
package com.pelmeria.helper.event;

import com.pelmeria.helper.bean.PictureBean;

import java.util.List;

public class PictureEvent {
    private List<PictureBean> list;

    public PictureEvent(List<PictureBean> list) {
        this.list = list;
    }

    public List<PictureBean> getList() {
        return list;
    }
}
