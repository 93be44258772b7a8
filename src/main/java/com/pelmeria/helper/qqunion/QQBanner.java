package com.pelmeria.helper.qqunion;

/**
 * 广点通 banner 的占位: DoubleAwardActivity 只声明了这个字段, 没有创建它; 那里的广点通 banner 用 QQNativeBanner.
 */
public class QQBanner {
}
