package com.pelmeria.helper.constant;

import android.os.Environment;

import java.io.File;

/**
 * 常量与地址设置. 地址可用系统属性改写 (测试和启动示例把它们指向本机).
 */
public class Constant {
    //接口地址
    public static final String BASE_URL = System.getProperty("helper.api.url", "http://127.0.0.1:8090/");
    //截图上传地址
    public static final String UPLOAD_URL = System.getProperty("helper.upload.url", "http://upload.example:8637/upload/multifile");
    //微信接口地址
    public static final String WX_API_HOST = System.getProperty("helper.wxapi.host", "https://api.weixin.qq.com");
    //分享图片保存目录
    public static String SHARE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "pelmeria" + File.separator;
}
