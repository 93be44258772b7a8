/*
 * Draws a 540x800 share poster on a background thread, with the app name, a subtitle and an
 * optional QR image. It writes the poster as a PNG under Constant.SHARE_PATH, then posts a
 * FileNameEvent carrying only the file name.
 */
package com.pelmeria.helper.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelmeria.helper.R;
import com.pelmeria.helper.constant.Constant;
import com.pelmeria.helper.event.FileNameEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 生成分享海报 (标题 + 二维码), 保存为 Constant.SHARE_PATH + "share.png", 完成后发送 FileNameEvent.
 */
public class ScreenShoot {
    public static final String SHARE_NAME = "share.png";

    public void creatShareBitmap(Activity activity, final Bitmap qr) {
        // Read on the calling thread so the worker thread never touches the activity.
        final String title = activity.getString(R.string.app_name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int width = 540;
                int height = 800;
                Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(poster);
                canvas.drawColor(Color.parseColor("#FF6A3D"));
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextSize(48);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(title, width / 2f, 160, paint);
                paint.setTextSize(28);
                canvas.drawText("扫码下载, 一起赚金币", width / 2f, 220, paint);
                if (qr != null) {
                    // Width is scaled to 240 with the aspect kept: a 480x480 code becomes 240x240
                    // and is placed at x 150, top 400.
                    float scale = 240f / qr.getWidth();
                    Bitmap code = Bitmap.createScaledBitmap(qr, 240, (int) (qr.getHeight() * scale), true);
                    canvas.drawBitmap(code, (width - code.getWidth()) / 2f, 400, null);
                }
                File dir = new File(Constant.SHARE_PATH);
                // The result of mkdirs is not checked; if the folder is still missing, opening the
                // stream fails and is handled below.
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(dir, SHARE_NAME))) {
                    poster.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    LogUtil.d("ScreenShoot", String.valueOf(e));
                    // Returning here means no event is posted when writing fails.
                    return;
                }
                // Posted from the worker thread; the file is overwritten on every call.
                EventBus.getDefault().post(new FileNameEvent(SHARE_NAME));
            }
        }).start();
    }
}
