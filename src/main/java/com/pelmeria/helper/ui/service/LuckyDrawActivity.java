/*
 * Runs a prize-wheel screen: it loads the wheel's prizes and winner notices for the current user,
 * and each spin is preceded by a rewarded video. A start tap is allowed only when 5 seconds have
 * passed since the last draw and no stop is pending. It asks the server which ad platform serves
 * place 13 and plays the Pangolin or the QQ video; when that video closes, the presenter's
 * getLuckyData is called with the same user map. A DialBeginBean delivered to onSuccess spins the
 * wheel, and getLuck stops it on the prize and then shows a coin dialog, a second video or the
 * share screen. The fields beginBean, drawTime, lottery and isLucky carry state between these
 * callbacks, and the EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.pelmeria.helper.ui.service;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.LuckyBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.mvp.task.present.LuckyDrawPresentImpl;
import com.pelmeria.helper.mvp.task.view.LuckyDrawView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.ShareActivity;
import com.pelmeria.helper.util.PollingUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.lwang.library.ItemDataBean;
import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class LuckyDrawActivity extends BaseActivity implements LuckyDrawView {

    /**
     * Wheel items appended in newDatas; onSuccess stops the wheel at index dialId - 1 of this
     * list, so the list order must follow the dial ids.
     */
    private List<ItemDataBean> list = new ArrayList<>();


    LuckyDrawPresentImpl        luckyDrawPresent;
    @BindView(R.id.tv_banner)
    TextBannerView              textBannerView;
    @BindView(R.id.lucky_panel_view)
    LuckyPanelView              luckyPanelView;
    @BindView(R.id.title_tv_title)
    TextView                    mTitle;
    @BindView(R.id.title_layout_right)
    RelativeLayout              mRightTitle;
    @BindView(R.id.title_tv_right)
    TextView                    mTitleTv;
    /**
     * Shared by all instances; the runnables getLuck posts here check isFinishing before touching
     * any view.
     */
    private static Handler      handler = new Handler();
    /**
     * 穿山甲激励视频
     */
    PangolinIncentiveVideo      pangolinIncentiveVideo;
    QQIncentiveVideo            qqIncentiveVideo;
    LuckyBean                   luckyBean;
    DialBeginBean               beginBean;
    LuckyBean.DialInviteBean    dialInviteBean;
    List<LuckyBean.DialInviteBean.InviteListBean> listBeans;
    PollingUtil                 pollingUtil;
    /**
     * Remaining-times value, copied from the latest LuckyBean in newDatas and from the latest
     * DialBeginBean in onSuccess.
     */
    public int Times = 0;
    private int draw_type;
    // 抽奖的时间
    private long drawTime;

    /**
     * True only while the extra video chosen for a type-3 result is pending; the ad close handlers
     * then show the coin dialog for beginBean instead of requesting a new draw, and every start
     * tap resets it to false.
     */
    private boolean isLucky= false;
    @Override

    protected int  getLayoutId() {
        return R.layout.activity_lucky_draw;
    }



    /**
     * Sets up the title bar, presenter and both video players, and requests the wheel data; the
     * map built here is captured by both ad close handlers and reused for every later draw
     * request.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mTitle.setText("免费抽奖");
        mRightTitle.setVisibility(View.VISIBLE);
        mTitleTv.setText("规则");
        pollingUtil = new PollingUtil(new Handler(getMainLooper()));
        luckyDrawPresent = new LuckyDrawPresentImpl(this, this);
        Map                     map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        luckyDrawPresent.getLucky(ParamUtil.getParam(map));
        luckyPanelView.setOnStartClickListener(new LuckyPanelView.OnStartClickListener() {
            @Override
            public void onStartClick() {
                // Clearing isLucky first means the video this tap triggers leads to a new draw
                // rather than a coin dialog.
                isLucky=false;
                // Example: if the last result arrived at drawTime T, a tap at T+3000 ms shows the
                // wait toast and a tap at T+5000 ms goes on.
                if (System.currentTimeMillis() - drawTime < 5000) {
                    Toast.makeText(LuckyDrawActivity.this, "心急吃不了热豆腐，请5秒后再点击哦", Toast.LENGTH_SHORT).show();
                } else {
                    // lottery is false from the stop request until the result has been handled, so
                    // taps in that window do nothing, as do taps while the panel still reports a
                    // running game.
                    if (!luckyPanelView.isGameRunning() && lottery) {
                        // The video started by this server lookup is what leads, on close, to the
                        // draw request.
                        getAdvertising(13);
                    }
                }
            }
        });
        // Closing either video routes by isLucky: a pending bonus shows the coin dialog for the
        // stored beginBean; otherwise a draw is requested with the captured user map.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if(isLucky){
                    ShowLucky(beginBean);
                }else {
                    luckyDrawPresent.getLuckyData(ParamUtil.getParam(map));
                }

            }
            @Override
            public void onVideoComplete() {

            }
            @Override
            public void onVideoError() {

            }
        });
        // Same close routing as the Pangolin player, so the draw flow is identical whichever
        // platform getAdvertising picks.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if(isLucky){
                    ShowLucky(beginBean);
                }else {
                    luckyDrawPresent.getLuckyData(ParamUtil.getParam(map));
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });


    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Bound by the binding class to the back, rule and invite views, and dispatched here by view
     * id.
     */
    @OnClick({R.id.title_layout_back, R.id.title_layout_right, R.id.lucky_draw_invite_iv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_layout_right:
                showRule();
                break;
            case R.id.lucky_draw_invite_iv:
                showInvite();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始文字滚动
        textBannerView.startViewAnimator();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止文字滚动
        textBannerView.stopViewAnimator();

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    /**
     * Loads a video on both players, stores the bean for showInvite, and fills the wheel and the
     * winner banner.
     */
    @Override
    public void newDatas(LuckyBean luckyBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        this.luckyBean = luckyBean;
        // 转盘奖品
        if (luckyBean.getDialList().size() > 0) {
            for (int i = 0; i < luckyBean.getDialList().size(); i++) {
                list.add(new ItemDataBean(luckyBean.getDialList().get(i).getTitle(), MyApplication.userBean.getBaseurl() + luckyBean.getDialList().get(i).getImg(), luckyBean.getDialList().get(i).getDialId()));
            }
        }
        luckyPanelView.setItemData(list, getResources().getDrawable(R.mipmap.bg_lucky_draw_btn), getResources().getDrawable(R.mipmap.lucky_prize_bg_normal), getResources().getDrawable(R.mipmap.lucky_prize_bg_focused));
        //轮播图文字
        List<String> mDatas = new ArrayList<>();
        // Each notice becomes one line of the form 恭喜<title>获得<desc>!, shown with the horn icon.
        for (LuckyBean.NoticeListBean bean : luckyBean.getNoticeList()) {
            mDatas.add("恭喜" + bean.getTitle() + "获得" + bean.getDesc() + "!");
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.lucky_draw_horn);
        textBannerView.setDatasWithDrawableIcon(mDatas, drawable, 12, 3);
        Times=luckyBean.getTimes();
    }


    /**
     * Reloads both videos for the next spin, records drawTime as the start of this draw, starts
     * the wheel spinning and then schedules the stop through getLuck.
     */
    @Override
    public void onSuccess(DialBeginBean beginBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        this.beginBean = beginBean;
        drawTime=System.currentTimeMillis();
        luckyPanelView.startGame();
        // The stop index is dialId minus one, e.g. dialId 3 stops at index 2, the third item in
        // list.
        getLuck(beginBean.getDialId() - 1, beginBean);
        Times=beginBean.getTimes();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
    }


    /**
     * Lets the wheel spin until at least 5 seconds have passed since drawTime, then asks it to
     * stop on luckyNumber and handles the result one second after the stop animation ends.
     */
    private void getLuck(final int luckyNumber, final DialBeginBean beginBean) {
        // Example: 1200 ms elapsed gives a 3800 ms delay and 6000 ms gives 0; since onSuccess sets
        // drawTime just before calling here, the delay is in practice close to 5000 ms.
        long s = System.currentTimeMillis() - drawTime;
        long jiange = 0;
        if (s < 5000) {
            jiange = 5000 - s;
        }else {
            jiange = 0;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                luckyPanelView.tryToStop(luckyNumber);
                // Blocks new start taps until the result below has been dispatched and the wheel
                // reset.
                lottery = false;
                // The listener is replaced on every draw, so only this draw's beginBean is handled
                // when the stop animation ends.
                luckyPanelView.setGameListener(new LuckyPanelView.LuckyMonkeyAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is shown once the user has left the screen.
                                if (isFinishing()) {
                                    return;
                                }
                                // Type 1 shows the coin dialog; type 3 also shows it, except that
                                // in 1 of 4 cases an extra video plays first and the dialog
                                // follows on its close through isLucky; any other type opens the
                                // share screen.
                                if (beginBean.getType() == 1) {
                                    ShowLucky(beginBean);
                                } else if (beginBean.getType() == 3) {
                                    Random random = new Random();
                                    // nextInt(4) gives 0 to 3 and a maps that to 1 to 4, so r2 is
                                    // 3 only when r1 is 2, a 25% chance.
                                    int r1 = random.nextInt(4);//产生0-3的随机数.
                                    int[] a = {1, 2, 3, 4};
                                    int r2 = a[r1];
                                    if (r2 == 3) {
                                        draw_type=0;
                                        isLucky=true;
                                        getAdvertising(13);
                                    } else {
                                        ShowLucky(beginBean);
                                    }

                                } else {
                                    showInvite();
                                }
                                // The wheel is reset and taps are re-enabled right after the
                                // result is dispatched, even while a dialog, video or share screen
                                // is still on top.
                                luckyPanelView.reset();
                                lottery = true;
                            }
                        }, 1000);
                    }
                });
            }
        }, jiange);

    }

    /**
     * Gate for start taps: true while idle, false from the stop request until the result has been
     * handled.
     */
    private boolean       lottery   = true;

    /**
     * Passes the share title, description and URL from luckyBean as the title, doc and url extras,
     * so newDatas must have stored luckyBean first.
     */
    private void showInvite() {
        Intent i = new Intent(this, ShareActivity.class);
        i.putExtra("title", luckyBean.getShareTitle());
        i.putExtra("doc", luckyBean.getShareDesc());
        i.putExtra("url", luckyBean.getShareUrl());
        startActivity(i);
    }

    /**
     * Full-screen dialog with a transparent window background; it cannot be cancelled by back or
     * an outside touch, so the close view is the only way out.
     */
    private void showRule() {
        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater flater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) flater.inflate(R.layout.dialog_lucky_rule_layout, null);
        invitefriend.setContentView(layout);
        invitefriend.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitefriend.dismiss();
            }
        });

        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false); // 点击边框周边能否取消
        invitefriend.show();
    }

    /**
     * Reward dialog for bean's coin amount: a light image spins while the box lid moves up and
     * then sideways, after which the text and coin slide in, the box is hidden, and the dialog
     * dismisses itself 2000 ms after the slide-in ends.
     */
    private void ShowLucky(final DialBeginBean bean) {
        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater flater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) flater.inflate(R.layout.dialog_lucky_box_layout, null);
        invitefriend.setContentView(layout);
        final ImageView mega_coin = invitefriend.findViewById(R.id.mega_coin);
        final TextView lucky_gold = invitefriend.findViewById(R.id.lucky_gold);
        final ImageView boxBottomIv = invitefriend.findViewById(R.id.imageView8);
        lucky_gold.setText("恭喜获得" + bean.getGetCoin() + "金币");
        final ImageView imageView = invitefriend.findViewById(R.id.animation_iv1);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        imageView.startAnimation(animation);
        final ImageView lucky_box_top = invitefriend.findViewById(R.id.lucky_box_top);
        // The lid moves 60 px up and then 50 px right, 1500 ms each after a 100 ms start delay, so
        // the reveal begins about 3100 ms after the set starts.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(lucky_box_top, "translationY", 0.0f, -60.0f);
        translationY.setDuration(1500);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(lucky_box_top, "translationX", 0.0f, 50.0f);
        translationX.setDuration(1500);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(translationY, translationX);
        animSet.setStartDelay(100);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reveal: the text and coin slide in with bottom_in, while the box parts are given
                // bottom_out and then hidden.
                lucky_gold.setVisibility(View.VISIBLE);
                mega_coin.setVisibility(View.VISIBLE);
                final Animation animation1 = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_in);
                LinearInterpolator lin = new LinearInterpolator();
                animation1.setInterpolator(lin);
                final Animation animation2 = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_out);
                LinearInterpolator lin2 = new LinearInterpolator();
                animation2.setInterpolator(lin2);
                boxBottomIv.setAnimation(animation2);
                lucky_box_top.setAnimation(animation2);
                // A single Animation instance drives both the text and the coin; its listener
                // schedules the dismiss 2000 ms after it ends.
                lucky_gold.startAnimation(animation1);
                mega_coin.startAnimation(animation1);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                invitefriend.dismiss();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                lucky_box_top.setVisibility(View.GONE);
                boxBottomIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Not cancellable, so the timed dismiss above is the only way this dialog closes.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false); // 点击边框周边能否取消
        invitefriend.show();
    }


    private int getNumber(int r1) {
        Random random = new Random();

        switch (r1) {
            case 1:
                int a1 = random.nextInt(3);//产生0-2的随机数.
                int[] b1 = {1, 5, 7};
                int s1 = b1[a1];
                return s1;
            case 2:
                int a2 = random.nextInt(2);//产生0-1的随机数.
                int[] b2 = {0, 3};
                int s2 = b2[a2];
                return s2;
            case 3:
                int a3 = random.nextInt(2);//产生0-1的随机数.
                int[] b3 = {4, 6};
                int s3 = b3[a3];
                return s3;
            case 4:

                return 2;
        }
        return r1;
    }

    /**
     * Network errors posted on EventBus show their message and close the loading dialog, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent exceptionEvent) {
        ToastUtil.showTip(exceptionEvent.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no further events reach this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server which platform serves adPlaceId for this user; platform 1 starts the
     * Pangolin video and 2 the QQ video, while any other value or an error starts nothing, so that
     * tap leads to no draw.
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
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
