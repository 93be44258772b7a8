/*
 * Opens a chat with a given account number through an app URI. It shows a tip instead when the
 * number is empty or no installed app handles the URI.
 */
package com.pelmeria.helper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CodeUtil {
    //打开与该 QQ 号的聊天, 没装 QQ 时提示
    public static void jumpToQQ(Activity activity, String qq) {
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showTip("暂无客服QQ");
            return;
        }
        try {
            // The number is appended as is, without URL encoding.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showTip("请先安装QQ");
        }
    }
}
