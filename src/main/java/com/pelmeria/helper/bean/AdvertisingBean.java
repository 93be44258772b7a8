package com.pelmeria.helper.bean;

/** 广告位: 0 无广告, 1 穿山甲, 2 广点通 */
public class AdvertisingBean {
    private Integer adPlatform;

    public Integer getAdPlatform() {
        return adPlatform;
    }
}
