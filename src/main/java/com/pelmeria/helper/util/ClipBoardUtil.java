/*
 * Reads the first clipboard item as trimmed text through the application context.
 */
package com.pelmeria.helper.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pelmeria.helper.MyApplication;

public class ClipBoardUtil {
    //剪贴板里的文字, 没有时为空串
    public static String paste() {
        ClipboardManager manager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        // Only item 0 is read; trimming means whitespace-only text also comes back as an empty
        // string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString().trim();
    }
}
