/*
 * Shrinks a bitmap until its PNG encoding fits a fixed byte limit.
 */
package com.pelmeria.helper.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    //微信缩略图不能超过 32KB
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    //缩小图片直到 PNG 不超过 32KB
    public static Bitmap getImageThumbnail(Bitmap bitmap) {
        // Each side is capped at 150 on its own, so a 300x600 image becomes 150x150. Halving stops
        // once width is 16 or less, so the result can still exceed the limit.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.min(150, bitmap.getWidth()), Math.min(150, bitmap.getHeight()), true);
        while (size(thumb) > MAX_THUMB_BYTES && thumb.getWidth() > 16) {
            thumb = Bitmap.createScaledBitmap(thumb, thumb.getWidth() / 2, thumb.getHeight() / 2, true);
        }
        return thumb;
    }

    private static int size(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.size();
    }
}
