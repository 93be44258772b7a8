/*
 * Runs a timed red-packet rain screen. A countdown image timer fires onFinish, which hides the
 * countdown views and calls rain, and rain drops 32 boxes through RedPacketViewHelper; each opened
 * box adds its amount to the shared running total shown in loot_gold_tv. When the rain ends, that
 * total goes out through RedPacketPresent, which is built with this screen as its BaseView, and
 * newDatas turns the returned GoldBean into a dialog that offers to double the reward. Doubling
 * asks the server which ad platform to use and plays that incentive video. When the video closes,
 * the same total is posted to the double-gold endpoint and the screen finishes. ExceptionEvent
 * posts on the EventBus show a tip and close the screen.
 */
package com.pelmeria.helper.ui.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.giftrain.BoxInfo;
import com.pelmeria.helper.giftrain.BoxPrizeBean;
import com.pelmeria.helper.giftrain.RedPacketViewHelper;
import com.pelmeria.helper.mvp.home.present.RedPacketPresent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.RecordCountTimer;
import com.pelmeria.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class RedPacketActivity extends BaseActivity implements BaseView<GoldBean> {

    @BindView(R.id.giftrain_view)
    LinearLayout mGiftRainLayout;
    /**
     * Not bound by the view binder; it is built in initData over the bound rain layout, so it
     * stays null until initData runs.
     */
    RedPacketViewHelper mRedPacketViewHelper;
    @BindView(R.id.iv_count_timer)
    ImageView mCountDownNumView;
    @BindView(R.id.iv_count_prepare)
    ImageView iv_count_prepare;
    @BindView(R.id.loot_gold_tv)
    TextView loot_gold_tv;


    RedPacketPresent redPacketPresent;//领金币接口回调
    /**
     * Running coin total for this screen, only ever increased in openGift; both the rain-end
     * request and the double request send this same value.
     */
    int amount = 0;

    /**
     * Two ad players: the Pangolin video falls back to the QQ video on a play error, and both call
     * RedPacketDouble when their ad is closed.
     */
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so onNetworkEvent only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);

        redPacketPresent = new RedPacketPresent(this);

        mRedPacketViewHelper = new RedPacketViewHelper(this, mGiftRainLayout);
        RecordCountTimer timer = new RecordCountTimer(mCountDownNumView);
        timer.setOnCountTimerListener(new RecordCountTimer.OnCountTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {//红包雨开始
                iv_count_prepare.setVisibility(View.GONE);
                mCountDownNumView.setVisibility(View.GONE);
                rain();
            }
        });
        // Blocks the calling thread for 500 ms before the countdown starts; an interrupt only
        // prints the trace, and the timer still starts.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        timer.start();

        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_AD_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                RedPacketDouble();//关闭视频 结束红包雨 领取双倍奖励
            }

            @Override
            public void onVideoComplete() {

            }


            @Override
            public void onVideoError() {
                // qqIncentiveVideo is assigned just below; that works because this callback runs
                // only after an ad error, well after initData has finished.
                qqIncentiveVideo.start();
            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                RedPacketDouble();//关闭视频 结束红包雨 领取双倍奖励
            }
            @Override
            public void onVideoComplete() {

            }
        });

    }


    /**
     * Preloads the QQ ad so it is ready if that platform is picked later, then launches the rain
     * 500 ms later on the decor view's queue. The 32 boxes get award ids 0 to 31 and vouchers "ice
     * 0" to "ice 31".
     */
    public void rain() {
        qqIncentiveVideo.loadAD("YOUR_QQ_AD_ID");
        // Called before the new launch, the same call onDestroy uses to stop the rain.
        mRedPacketViewHelper.endGiftRain();

        getWindow().getDecorView().postDelayed(() -> {

            List<BoxInfo> boxPrizeInfoList = new ArrayList<>();
            for (int i = 0; i < 32; i++) {
                BoxInfo boxPrizeInfo = new BoxInfo();
                boxPrizeInfo.setAwardId(i);
                boxPrizeInfo.setVoucher("ice " + i);
                boxPrizeInfoList.add(boxPrizeInfo);
            }

            mRedPacketViewHelper.launchGiftRainRocket(0, boxPrizeInfoList,
                    new RedPacketViewHelper.GiftRainListener() {
                        @Override
                        public void startLaunch() {

                        }

                        @Override
                        public void openGift(BoxPrizeBean boxPrizeBean) {
                            LogUtil.d("==--", boxPrizeBean.amount + "");
                            // Amounts add up box by box: two boxes worth 5 and 8 leave amount at
                            // 13 and the label showing "13".
                            amount = amount + boxPrizeBean.amount;
                            loot_gold_tv.setText(amount + "");
                        }

                        @Override
                        public void startRain() {

                        }

                        @Override
                        public void endRain() {
                            // The whole accumulated total is sent once, when the rain ends,
                            // together with the stored user id.
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", SharedPreferenceHelper.getUerID(RedPacketActivity.this));
                            map.put("coin", amount);
                            redPacketPresent.getRedPacket(ParamUtil.getParam(map));

                        }
                    });
        }, 500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any rain still running before EventBus is unregistered.
        mRedPacketViewHelper.endGiftRain();
        EventBus.getDefault().unregister(this);
    }



    public void hideProgress() {

    }


    /**
     * Receives the presenter's result for the rain-end request and shows the double-reward dialog
     * with it.
     */
    public void newDatas(GoldBean goldbean) {
        showAlerta(goldbean);

    }

    /**
     * 请求异常，回调到UI最上层
     */
    public void showLoadFailMsg(Throwable e) {

    }


    @Override
    public void showProgress() {

    }

    //网络连接异常
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        //网络连接异常
        ToastUtil.showTip(event.getMessage());
        // finish is delayed 500 ms after the tip is shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);

    }


    /**
     * 获取广告位
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean platbean) {
                // Platform 1 plays the Pangolin video and 2 plays the QQ video. Any other value,
                // or a request error, plays nothing, so no double request is sent and the screen
                // stays open.
                if (platbean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (platbean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

    /**
     * 奖励双倍
     */
    private void RedPacketDouble() {
        // Posts the same undoubled total as the rain-end request. Success shows a tip and finishes
        // after 500 ms; failure only shows a tip and leaves the screen open.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", amount);
        HttpData.getInstance().getGoldDouble(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip("领取失败");

            }

            @Override
            public void onNext(GoldBean goldbean) {
                ToastUtil.showTip("领取成功");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }

    /**
     * The dialog shows the local total plus the server's coin and coinToBalance values. Close and
     * abandon both dismiss it and finish the screen. Draw only dismisses it and requests ad place
     * 20, so closing the screen then depends on the ad-close path.
     */
    private void showAlerta(GoldBean goldbean) {
        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LinearLayout root = (LinearLayout) ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_double_award, null);
        invitefriend.setContentView(root);
        ((TextView) invitefriend.findViewById(R.id.award_gold_type)).setText("恭喜您完成，红包雨");

        ((TextView) invitefriend.findViewById(R.id.award_gold_numebr_tv)).setText(amount + "");
        ((TextView) invitefriend.findViewById(R.id.coinToBalance)).setText(goldbean.getCoin() + "≈" + goldbean.getCoinToBalance() + "元");
        ((TextView) invitefriend.findViewById(R.id.draw_gold)).setText("点击领取 x2 倍");

        invitefriend.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {//关闭
            public void onClick(View v) {
                invitefriend.dismiss();
                finish();
            }
        });
        invitefriend.findViewById(R.id.abandon).setOnClickListener(new View.OnClickListener() {//放弃
            public void onClick(View v) {
                invitefriend.dismiss();
                finish();
            }
        });

        invitefriend.findViewById(R.id.draw_gold).setOnClickListener(new View.OnClickListener() {//领取双倍
            public void onClick(View v) {
                getAdvertising(20);
                invitefriend.dismiss();
            }
        });

        // Sizing is set after the content view so the dialog fills the screen; the transparent
        // background lets the layout draw its own backdrop.
        Window w = invitefriend.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        w.setBackgroundDrawable(dw);
        // Back and outside taps are disabled, so only the three buttons can close the dialog.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }

}
