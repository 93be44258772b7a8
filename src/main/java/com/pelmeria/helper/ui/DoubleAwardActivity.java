/*
 * Shows the reward a user earned for finishing an activity and, when the user's step switch is 1,
 * offers to double it by watching a reward video. A caller passes the award through start, which
 * parks it in static fields that initData reads when the screen is built; those fields are cleared
 * only once the screen is really finishing. initData fills the texts, prepares two reward-video
 * players and asks the server for a banner ad (place 4). Tapping the claim button asks for a video
 * ad (place 5). Only a fully watched video, once closed, sends the doubling request through the
 * presenter, whose success lands in newDatas.
 */
package com.pelmeria.helper.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.constant.TTAdManagerHolder;
import com.pelmeria.helper.mvp.task.present.GoldDoublePresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQBanner;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.qqunion.QQNativeBanner;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 奖励提示
 */
public class DoubleAwardActivity extends BaseActivity implements BaseView<GoldBean> {

    /**
     * Static so that start can hand the award to the instance that startActivity creates later;
     * initData dereferences all three, so start must run before the screen opens.
     */
    static GoldBean goldBean;
    private static String types;
    /**
     * The value "0" marks an award with no doubling offer: the button only reads as already
     * claimed and closes the screen.
     */
    private static String codeId;
    GoldDoublePresentImpl goldDoublePresent;

    @BindView(R.id.coinToBalance)
    TextView coinToBalance;
    @BindView(R.id.my_gold_layout)
    LinearLayout my_gold_layout;
    @BindView(R.id.abandon)
    TextView abandon;
    @BindView(R.id.draw_gold)
    TextView draw_gold;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.double_layout)
    RelativeLayout double_layout;
    @BindView(R.id.share_double_layout)
    LinearLayout share_double_layout;

    @BindView(R.id.award_gold_numebr_tv)
    TextView award_gold_numebr_tv;
    @BindView(R.id.award_gold_type)
    TextView award_gold_type;
    @BindView(R.id.gold)
    TextView gold;


    int layout = 0;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    QQNativeBanner qqNativeBanner;
    QQBanner qqBanner;
    /**
     * Set only by a player's onVideoComplete and checked in onAdClose, so closing a video early
     * grants nothing; it is reset before each new video and after each claim, so one viewing
     * yields at most one request.
     */
    private boolean rewardVideoCompleted;


    public static void start(GoldBean bean, Context context, String awardType, String codeIdtypes) {
        goldBean = bean;
        types = awardType;
        codeId = codeIdtypes;
        context.startActivity(new Intent(context, DoubleAwardActivity.class));
    }

    @Override
    protected void initData() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // With the switch off, no coin figures, ads or players are set up and the button just
        // closes the screen.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            my_gold_layout.setVisibility(View.VISIBLE);
            abandon.setVisibility(View.VISIBLE);
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            if (codeId.equals("0")) {
                award_gold_type.setText("恭喜您完成" + types + " 获得");
                // The server's award figure, e.g. 50 coins shows as "50" beside the offer to
                // double it.
                award_gold_numebr_tv.setText(goldBean.getGetCoin() + "");
                draw_gold.setText("已领取成功");
            } else {
                award_gold_type.setText("恭喜您完成" + types + " 获得");
                award_gold_numebr_tv.setText(goldBean.getGetCoin() + "");
                draw_gold.setText("点击领取 x2 倍");
                // Built first because the other player's error callback falls back to it, and
                // getAdvertising may start either one.
                qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_REWARD_VIDEO_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
                    @Override
                    public void onAdClose() {
                        if (!rewardVideoCompleted) {
                            return;
                        }
                        rewardVideoCompleted = false;
                        // The award type chooses which doubling request is sent: sign-in awards go
                        // to getSigninDouble, all others to getSubmit.
                        if (types.equals("签到")) {
                            getSigninDouble();
                        } else {
                            getSubmit();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        rewardVideoCompleted = true;
                    }
                });


                pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_REWARD_VIDEO_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                    @Override
                    public void onAdClose() {
                        if (!rewardVideoCompleted) {
                            return;
                        }
                        rewardVideoCompleted = false;
                        if (types.equals("签到")) {
                            getSigninDouble();
                        } else {
                            getSubmit();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        rewardVideoCompleted = true;
                    }

                    // When this player's video fails, the other platform's video is played
                    // instead, so the user can still earn the doubling.
                    @Override
                    public void onVideoError() {
                        // fall back to the QQ reward video
                        qqIncentiveVideo.start();
                    }
                });
            }
            // Place 4 is the banner slot; it is requested on each doubling path, including the "0"
            // case.
            getAdvertising(4);
            coinToBalance.setText(goldBean.getCoin() + "≈" + goldBean.getCoinToBalance() + "元");
        } else {
            award_gold_type.setText("恭喜您完成" + types);
            award_gold_numebr_tv.setText("");
            gold.setText("");
            my_gold_layout.setVisibility(View.GONE);
            abandon.setVisibility(View.GONE);
            coinToBalance.setVisibility(View.GONE);
            draw_gold.setText("确认");
        }
        // Created after the texts are set but before any click or video callback can use it.
        goldDoublePresent = new GoldDoublePresentImpl(this);
    }

    /**
     * Sends the user id and the original award (e.g. coin 50) as the doubling request; the
     * presenter answers through newDatas.
     */
    public void getSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getGoldDouble(ParamUtil.getParam(map));
    }

    /**
     * Same parameters as getSubmit, but sent to the presenter's sign-in doubling call.
     */
    public void getSigninDouble() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getSigninDouble(ParamUtil.getParam(map));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_award;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change recreates this screen, which reads the award again.
        if (isFinishing()) {
            goldBean = null;
            types = null;
            codeId = null;
        }
        // Only the QQ native banner is released here; it exists only when place 4 returned
        // platform 2.
        if (null != qqNativeBanner) {
            qqNativeBanner.onDestroy();
        }
    }


    @OnClick({R.id.close, R.id.abandon, R.id.draw_gold})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.abandon:
                finish();
                break;
            case R.id.draw_gold:/*领取金币*/
                // Goes on only when Utils.isFastClick returns true; otherwise the tap is ignored.
                if (!Utils.isFastClick()) {
                    return;
                }

                if (MyApplication.userBean.getStepSwitch() == 1) {
                    if (codeId.equals("0")) {
                        finish();
                    } else {
                        // Rather than doubling at once, asks the server which platform should play
                        // the reward video; the doubling follows from that video's close callback.
                        getAdvertising(5);
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Called by the presenter on a successful doubling; finishing after 1000 ms leaves the toast
     * visible before the screen closes.
     */
    @Override
    public void newDatas(GoldBean bean) {

        ToastUtil.showTip("领取成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Place 4 fills the banner container and place 5 starts a reward video; adPlatform 1 selects
     * the Pangolin component and 2 the QQ one, and any other value shows nothing.
     */
    private void getAdvertising(final int PlaceId) {
        Map<String, Object> showADList = new HashMap<>();
        showADList.put("adPlaceId", PlaceId);
        showADList.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(showADList), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Banner failures stay silent, but a failed video request shows its error, since
                // the user tapped and expects a response.
                if (PlaceId == 5) {
                    ToastUtil.showTip(e.getMessage());
                }
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (PlaceId == 4) {
                    mExpressContainer.setVisibility(View.VISIBLE);
                    if (advertisingBean.getAdPlatform() == 1) {
                        new PangolinBanner(DoubleAwardActivity.this, 0, mExpressContainer, "YOUR_PANGOLIN_BANNER_CODE_ID");
                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqNativeBanner = new QQNativeBanner(DoubleAwardActivity.this, mExpressContainer);
                        qqNativeBanner.refreshAd("YOUR_QQ_NATIVE_BANNER_POS_ID");
                    }

                } else if (PlaceId == 5) {
                    // Clears any earlier completion so only this video's completion can trigger
                    // the claim.
                    rewardVideoCompleted = false;
                    if (advertisingBean.getAdPlatform() == 1) {
                        pangolinIncentiveVideo.starte();
                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }

            }
        });
    }


}
