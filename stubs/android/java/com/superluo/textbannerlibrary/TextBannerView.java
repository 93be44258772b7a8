// Replacement for TextBannerView (com.superluo.textbannerlibrary), which no registry here serves: called members only, own code.
// Shows one line at a time and flips to the next every 3 s while started; an icon may stand beside the lines
// (direction is the icon's side as a Gravity: LEFT, TOP, RIGHT or BOTTOM).
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends AppCompatTextView {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean started;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                position = (position + 1) % datas.size();
                setText(datas.get(position));
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDatasWithDrawableIcon(List<String> datas, Drawable drawable, int size, int direction) {
        if (drawable != null) {
            int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
            drawable.setBounds(0, 0, px, px);
        }
        setCompoundDrawables(direction == Gravity.LEFT ? drawable : null, direction == Gravity.TOP ? drawable : null,
                direction == Gravity.RIGHT ? drawable : null, direction == Gravity.BOTTOM ? drawable : null);
        setCompoundDrawablePadding(8);
        setDatas(datas);
    }

    public void setDatasWithDrawableIcon(List<String> datas, int direction) {
        setDatasWithDrawableIcon(datas, null, 0, direction);
    }

    private void setDatas(List<String> lines) {
        datas.clear();
        datas.addAll(lines);
        position = 0;
        setText(datas.isEmpty() ? "" : datas.get(0));
    }

    public void startViewAnimator() {
        if (!started) {
            started = true;
            handler.postDelayed(flip, INTERVAL_MS);
        }
    }

    public void stopViewAnimator() {
        started = false;
        handler.removeCallbacks(flip);
    }
}
