/*
 * Runs the red-packet rain on the main thread. launchGiftRainRocket adds a fresh FrameLayout to
 * the container and, after a delay, starts two loops on one Handler: mLaunch drops one packet per
 * box and mFrame moves every falling packet down. Tapping a packet reports a prize through the
 * listener. The rain ends once every box has dropped and no packet is left. endGiftRain removes
 * everything.
 */
package com.pelmeria.helper.giftrain;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 红包雨: 红包一个接一个从顶部落下, 点中的红包打开得到金币; 全部落完后结束.
 */
public class RedPacketViewHelper {
    private static final long FRAME_MS = 16;
    private static final long LAUNCH_INTERVAL_MS = 220;
    private static final float FALL_DP_PER_SECOND = 260;
    private final Activity mActivity;
    private final LinearLayout mContainer;
    /**
     * A main-looper handler, so both loops and all view and list changes stay on one thread; call
     * the public methods from that thread too.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private final List<TextView> mFalling = new ArrayList<>();
    private FrameLayout mSky;
    private List<BoxInfo> mBoxes;
    private GiftRainListener mListener;
    private int mLaunched;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Pixels per frame; at density 2 this is 260 × 2 × 16 / 1000 = 8.32.
            float step = FALL_DP_PER_SECOND * mActivity.getResources().getDisplayMetrics().density * FRAME_MS / 1000f;
            // Walks backwards so removing an element does not shift the ones still to visit.
            for (int i = mFalling.size() - 1; i >= 0; i--) {
                TextView packet = mFalling.get(i);
                packet.setTranslationY(packet.getTranslationY() + step);
                if (packet.getTranslationY() > mSky.getHeight()) {
                    mSky.removeView(packet);
                    mFalling.remove(i);
                }
            }
            // With an empty box list this holds on the first frame, so the rain ends at once.
            if (mLaunched == mBoxes.size() && mFalling.isEmpty()) {
                GiftRainListener listener = mListener;
                // Tears down before notifying, so a listener that starts a new rain from endRain
                // is not undone by this cleanup.
                endGiftRain();
                listener.endRain();
            } else {
                mHandler.postDelayed(this, FRAME_MS);
            }
        }
    };

    private final Runnable mLaunch = new Runnable() {
        @Override
        public void run() {
            if (mLaunched < mBoxes.size()) {
                drop();
                mLaunched++;
                mHandler.postDelayed(this, LAUNCH_INTERVAL_MS);
            }
        }
    };

    public RedPacketViewHelper(Activity activity, LinearLayout container) {
        this.mActivity = activity;
        this.mContainer = container;
    }

    public void launchGiftRainRocket(int delay, List<BoxInfo> boxes, GiftRainListener listener) {
        // Clears any running rain first, so a relaunch never leaves two sets of loops or two
        // skies.
        endGiftRain();
        mBoxes = boxes;
        mListener = listener;
        mLaunched = 0;
        mSky = new FrameLayout(mActivity);
        mContainer.addView(mSky, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        listener.startLaunch();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.startRain();
                mLaunch.run();
                mHandler.postDelayed(mFrame, FRAME_MS);
            }
        }, delay);
    }

    private void drop() {
        final TextView packet = new TextView(mActivity);
        packet.setText("红包");
        packet.setGravity(Gravity.CENTER);
        packet.setTextColor(Color.parseColor("#FFE082"));
        packet.setBackgroundColor(Color.parseColor("#E53935"));
        int size = (int) (56 * mActivity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        // Before the sky is laid out its width can be 0. max keeps the bound at least 1, so
        // nextInt returns 0 rather than throwing.
        lp.leftMargin = mRandom.nextInt(Math.max(1, mSky.getWidth() - size));
        packet.setTranslationY(-size);
        packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSky.removeView(packet);
                // Removing it from mFalling lets the end check count a tapped packet as gone.
                mFalling.remove(packet);
                // Each tap awards 1 + nextInt(5), that is 1 to 5 coins.
                mListener.openGift(new BoxPrizeBean(1 + mRandom.nextInt(5)));
            }
        });
        mSky.addView(packet, lp);
        mFalling.add(packet);
    }

    //停止红包雨, 不再回调
    public void endGiftRain() {
        // Passing null removes every pending runnable of this handler, including the delayed
        // start, both loops and the next launch.
        mHandler.removeCallbacksAndMessages(null);
        mFalling.clear();
        if (mSky != null) mContainer.removeView(mSky);
        mSky = null;
    }

    public interface GiftRainListener {
        void startLaunch();

        void openGift(BoxPrizeBean boxPrizeBean);

        void startRain();

        void endRain();
    }
}
