package com.pelmeria.helper.constant;

import com.pelmeria.helper.BuildConfig;

/**
 * 渠道号: 取渠道包名 (如 "A9001") 中的数字.
 */
public class ChatApi {
    public static String channelid = BuildConfig.FLAVOR.replaceAll("[^0-9]", "");
}
