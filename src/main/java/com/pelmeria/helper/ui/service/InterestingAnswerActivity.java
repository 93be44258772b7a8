/*
 * Shows the quiz home screen: coin balance, energy value and a reward-envelope icon, loaded
 * through AnswerPresentImpl by getAnswer and written back in newDatas(AnswerBean). Starting a
 * challenge fetches questions, onSuccess passes them to DialogInterestingAnswerActivity, and an
 * AnswerFinishEvent posted over EventBus brings back the score for a result dialog. Rewards that
 * need a video first set mType, then getAdvertising asks the server which video wrapper to start,
 * and that wrapper's onAdClose reads mType to choose the follow-up request. Reward and recharge
 * callbacks reload the status, which starts or stops the once-a-second shake of the envelope icon.
 */
package com.pelmeria.helper.ui.service;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.AnswerFinishEvent;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.mvp.task.present.AnswerPresentImpl;
import com.pelmeria.helper.mvp.task.present.GoldDoublePresentImpl;
import com.pelmeria.helper.mvp.task.view.AnswerView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.util.AnimationUtil;
import com.pelmeria.helper.util.PollingUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * AnswerView callbacks come from AnswerPresentImpl; the BaseView<GoldBean> side is what
 * GoldDoublePresentImpl is handed as its view in initData.
 */
public class InterestingAnswerActivity extends BaseActivity implements AnswerView, BaseView<GoldBean> {

    @BindView(R.id.interesting_answer_bg)
    public ImageView imageView;
    @BindView(R.id.balance)
    TextView textView;
    @BindView(R.id.energy_value)
    TextView mEnergyValue;
    @BindView(R.id.answer_red_package)
    ImageView mRedPackage;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.interesting_answer_iv)
    ImageView interesting_answer_iv;
    @BindView(R.id.answer_head)
    ImageView mHeadIv;
    AnswerPresentImpl answerPresent;
    /**
     * Questions of the current round; its size is the score that counts as a full win in
     * onAnswerFinishEvent.
     */
    List<QuestionsBean.QuestionsListBean> listBeans = new ArrayList<>();
    QQIncentiveVideo qqIncentiveVideo;
    AnswerBean answerBean;
    PollingUtil pollingUtil;
    /**
     * Copy of the last status's isAnswerReward flag; only the value 1 lets a tap on the envelope
     * start the video reward.
     */
    private int getIsAnswerReward;
    ObjectAnimator animator;
    // Which reward is granted when the rewarded video is closed
    private int mType;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Last dialog built by showAlerta2; newDatas(GoldBean) and onSuccess3 dismiss it. showAlerta
     * keeps its result dialog in a local variable instead, so that one is never stored here.
     */
    Dialog invitefriend;
    GoldDoublePresentImpl goldDoublePresent;
    /**
     * Coin result kept from onSuccess2 so that closing the video with mType 4 can send its
     * getGetCoin amount to the doubling request.
     */
    GoldBean goldBean;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; ExceptionEvent and AnswerFinishEvent handlers
        // run on the main thread.
        EventBus.getDefault().register(this);
        mTitle.setText("趣味答题");
        // Handler on the main looper, so each polled run of runnable animates the envelope on the
        // UI thread.
        pollingUtil = new PollingUtil(new Handler(getMainLooper()));
        answerPresent = new AnswerPresentImpl(this, this);
        goldDoublePresent = new GoldDoublePresentImpl(this);
        // First status load; until it returns, answerBean is null and getIsAnswerReward is 0.
        getAnswer();
        Glide.with(this)
                .load(MyApplication.userBean.getBaseurl() + MyApplication.userBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(mHeadIv);

        // Both video wrappers map mType the same way on close: 1 claims reward type 3, 3 refills
        // energy with type 1, 4 doubles the stored goldBean coins, 2 claims reward type 2; 0 or
        // any other value requests nothing.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (mType == 1) {
                    getAnswerReward(3);
                } else if (mType == 3) {
                    getAnswerPhysical(1);
                } else if (mType == 4) {
                    // goldBean is assigned in onSuccess2 before the doubling dialog that sets
                    // mType 4 can be clicked.
                    getSubmit(goldBean.getGetCoin());
                } else if (mType == 2) {
                    getAnswerReward(2);
                }
            }

            @Override
            public void onVideoError() {
                // Falls back to the other wrapper; mType is left as is, so its onAdClose grants
                // the same reward.
                qqIncentiveVideo.start();
            }

            @Override
            public void onVideoComplete() {

            }
        });

        // Same close mapping as above; this listener has no error fallback.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (mType == 1) {
                    getAnswerReward(3);
                } else if (mType == 3) {
                    getAnswerPhysical(1);
                } else if (mType == 4) {
                    getSubmit(goldBean.getGetCoin());
                } else if (mType == 2) {
                    getAnswerReward(2);
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interesting_answer;
    }

    /**
     * Handles all four bound views; the binding class wraps each in a debouncing listener before
     * forwarding here.
     */
    @OnClick({R.id.start_challenge, R.id.answer_red_package, R.id.answer_energy_layout, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.answer_red_package:
                // getIsAnswerReward is 0 until the first answer status arrives.
                if (getIsAnswerReward == 1) {
                    mType = 1;
                    // Stops the shake while the video reward runs; the status reload after the
                    // reward decides whether it restarts.
                    pollingUtil.endPolling(runnable);
                    getAdvertising(10);
                } else {
                    ToastUtil.showTip("次数还未达到");
                }

                break;
            case R.id.start_challenge:
                // When Utils.isFastClick returns true, a loading dialog is shown and the question
                // request is sent; otherwise only the repeat-click tip appears.
                if (Utils.isFastClick()) {
                    getDialogLoading("请稍后");
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
                    // The questions come back in onSuccess.
                    answerPresent.getAnswerData(ParamUtil.getParam(map));
                } else {
                    ToastUtil.showTip("请勿重复点击");
                }
                break;
            case R.id.answer_energy_layout:
                // Nothing to recharge before the first answer status arrives.
                if (MyApplication.userBean.getStepSwitch() == 1 && answerBean != null) {
                    // An energy of 5 counts as full; any lower value opens the recharge choice,
                    // showAlerta2 type 2, which needs no GoldBean.
                    if (answerBean.getPhysical() == 5) {
                        ToastUtil.showTip("能量值已满");
                    } else {
                        showAlerta2(2, null);
                    }
                }

                break;
            case R.id.title_layout_back:
                finish();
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
     * Refreshes the status and closes the last showAlerta2 dialog.
     */
    @Override
    public void newDatas(GoldBean bean) {
        ToastUtil.showTip("领取成功");
        getAnswer();
        invitefriend.dismiss();

    }

    /**
     * Caches the bean for the energy check in OnClick, shows coin and energy, and shakes the
     * envelope every 1000 ms while isAnswerReward is 1, stopping the polling for any other value.
     */
    @Override
    public void newDatas(AnswerBean answerBean) {
        this.answerBean = answerBean;
        textView.setText(answerBean.getCoin() + "");
        mEnergyValue.setText(answerBean.getPhysical() + "");
        getIsAnswerReward = answerBean.getIsAnswerReward();
        if (answerBean.getIsAnswerReward() == 1) {
            pollingUtil.startPolling(runnable, 1000, false);
        } else {
            pollingUtil.endPolling(runnable);
        }

    }

    @Override
    public void onSuccess1(AnswerResultBean resultBean) {

    }

    @Override
    public void onSuccess(QuestionsBean bean) {
        setText("已完成");
        stopAnimation();
        // Each challenge round starts from its own questions.
        listBeans.clear();
        listBeans.addAll(bean.getQuestionsList());
        // The same list object stays in listBeans, so its size is still the round's question count
        // when the finish event arrives.
        DialogInterestingAnswerActivity.start(InterestingAnswerActivity.this, listBeans);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        setText("已完成");
        stopAnimation();
        ToastUtil.showTip(event.getMessage());

    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        // Reloads both video wrappers so the next reward can play. With step switch 1, mType 1 or
        // 2 (a video reward already watched) only shows a tip; any other mType, for example 0 from
        // the win dialog's direct claim, opens the doubling dialog and keeps goldBean for mType 4.
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        if (MyApplication.userBean.getStepSwitch() == 1) {
            if (mType == 1 || mType == 2) {
                ToastUtil.showTip("领取成功");
            } else {
                showAlerta2(1, goldBean);
                this.goldBean = goldBean;
            }
        }

        // Reloads the status whatever the step switch, so balance and envelope state follow the
        // reward.
        getAnswer();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        // Reloads both video wrappers, shows a success tip, refreshes the status and closes the
        // dialog held in invitefriend.
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        ToastUtil.showTip("充值成功");
        getAnswer();
        invitefriend.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerFinishEvent(AnswerFinishEvent event) {
        getAnswer();
        // A quiz left before its last answer has no result to show.
        if (event.getTrueNum() != null && event.getTrueNum().getTrueNum() == listBeans.size()) {
            showAlerta(1, event.getTrueNum());
        } else if (event.getTrueNum() != null) {
            showAlerta(2, event.getTrueNum());
        }
        // Reloads the bundled background through an android.resource URI into the page background.
        String uri = "android.resource://" + getPackageName() + "/mipmap/interesting_answer_bg";
        Glide.with(this).load(uri).placeholder(R.mipmap.interesting_answer_bg).centerCrop().into(imageView);
        setText("已完成");
        stopAnimation();
    }

    /**
     * Full-screen result dialog. Type 1 uses the win background and spins dialog_animation; any
     * other type uses the lose background and slides in the crow_iv image. resultBean must be
     * non-null, which the only caller checks.
     */
    private void showAlerta(int type, AnswerResultBean resultBean) {
        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_answer_achieve_layout, null);
        invitefriend.setContentView(layout);
        LinearLayout linearLayout = invitefriend.findViewById(R.id.layout1);
        ImageView imageView = invitefriend.findViewById(R.id.crow_iv);
        ImageView dialog_animation = invitefriend.findViewById(R.id.dialog_animation);
        TextView dialog_name = invitefriend.findViewById(R.id.dialog_name);
        TextView gold_answer = invitefriend.findViewById(R.id.gold_answer);
        TextView text = invitefriend.findViewById(R.id.text);
        TextView draw_gold = invitefriend.findViewById(R.id.draw_gold);
        gold_answer.setText("+" + resultBean.getGetCoin());
        dialog_name.setText(resultBean.getNickName());
        if (type == 1) {
            linearLayout.setBackgroundResource(R.mipmap.answer_dialog_yes_bg);
            Animation circle_anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
            circle_anim.setInterpolator(interpolator);
            dialog_animation.startAnimation(circle_anim);  //开始动画
            text.setText("恭喜你，完成本轮答题,共答对3题奖励积分：");
            draw_gold.setText("领取答题积分");
        } else {
            text.setText("哎呀呀，你在本轮答题中，未有回答正确题，挑战失败：");
            draw_gold.setText("领取安慰奖");
            linearLayout.setBackgroundResource(R.mipmap.answer_dialog_no_bg);
            imageView.setVisibility(View.VISIBLE);
            TranslateAnimation translate = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.answer_translate);//移动
            imageView.startAnimation(translate);
        }

        draw_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Win: mType 0 makes the following onSuccess2 open the doubling dialog, and reward
                // type 1 is claimed directly. Otherwise mType 2 and a video from ad place 12,
                // whose close claims reward type 2.
                if (type == 1) {
                    mType = 0;
                    getAnswerReward(type);
                } else {
                    mType = 2;
                    getAdvertising(12);
                }
                invitefriend.dismiss();
            }
        });
        invitefriend.findViewById(R.id.close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        invitefriend.dismiss();
                    }
                });
        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own artwork shows.
        invitefriend.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back and outside touches are ignored, so only the dialog's buttons close it.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }

    /**
     * Two-choice dialog stored in invitefriend so success callbacks can close it. Type 1 offers
     * the coins in goldBean or a video to double them; type 2 shows the current energy text and
     * offers a coin-paid refill or a video refill. goldBean is read only for type 1, so null is
     * fine for type 2.
     */
    private void showAlerta2(int type, GoldBean goldBean) {
        invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_answer_achieve2_layout, null);
        invitefriend.setContentView(layout);

        TextView dialog_answer_tip = invitefriend.findViewById(R.id.dialog_answer_tip);
        TextView dialog_title = invitefriend.findViewById(R.id.dialog_title);
        TextView textView = invitefriend.findViewById(R.id.energy_tv_1);
        ImageView imageView = invitefriend.findViewById(R.id.dialog_iv);
        TextView dialog_yellow_tv = invitefriend.findViewById(R.id.dialog_yellow_tv);
        TextView dialog_video_tv = invitefriend.findViewById(R.id.dialog_video_tv);
        TextView dialog_number = invitefriend.findViewById(R.id.dialog_number);
        ImageView dialog_energy_iv = invitefriend.findViewById(R.id.dialog_energy_iv);
        if (type == 1) {

            dialog_number.setText(goldBean.getGetCoin() + "金币");
            imageView.setImageResource(R.mipmap.dialog_answer_2times);
            dialog_title.setText("您将获得：");
            dialog_answer_tip.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            dialog_yellow_tv.setText("确认领取金币");
            dialog_video_tv.setText("观看视频领取翻倍");
            dialog_energy_iv.setImageResource(R.mipmap.dialog_energy_icon2);


        } else {
            // Copies the energy text already on screen instead of reading answerBean.
            dialog_number.setText(mEnergyValue.getText().toString());
            dialog_yellow_tv.setText("100金币充满能量槽");
            dialog_video_tv.setText("观看视频充满能量槽");
            dialog_title.setText("当前能量值：");
            imageView.setImageResource(R.mipmap.dialog_recommend);
            textView.setVisibility(View.VISIBLE);
            dialog_answer_tip.setVisibility(View.GONE);
            dialog_energy_iv.setImageResource(R.mipmap.dialog_energy_icon);

        }


        invitefriend.findViewById(R.id.dialog_yellow_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Type 1's yellow button only closes; type 2 requests refill type 2. The
                        // dialog is dismissed in both cases.
                        if (type == 1) {
                            invitefriend.dismiss();
                        } else {
                            getAnswerPhysical(2);
                        }
                        invitefriend.dismiss();
                    }
                });
        invitefriend.findViewById(R.id.dialog_video_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mType is set before the ad request so onAdClose knows what to grant: 4
                        // doubles coins after ad place 10, 3 refills energy after ad place 11.
                        if (type == 1) {
                            mType = 4;
                            getAdvertising(10);
                        } else {
                            mType = 3;
                            getAdvertising(11);
                        }

                        invitefriend.dismiss();
                    }
                });
        invitefriend.findViewById(R.id.close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitefriend.dismiss();
                    }
                });
        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        invitefriend.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }


    /**
     * Type values sent here: 1 from the win dialog, 2 after the consolation video, 3 after the
     * envelope video.
     */
    private void getAnswerReward(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
        map.put("type", type);
        answerPresent.getAnswerReward(ParamUtil.getParam(map));
    }

    /**
     * Sends the coin amount to GoldDoublePresentImpl; called when the doubling video closes with
     * mType 4.
     */
    public void getSubmit(int coin) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", coin);
        goldDoublePresent.getGoldDouble(ParamUtil.getParam(map));
    }

    /**
     * Type 1 after the refill video, type 2 from the coin-paid button.
     */
    public void getAnswerPhysical(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
        map.put("type", type);
        answerPresent.getAnswerPhysical(ParamUtil.getParam(map));
    }

    /**
     * Status request; the reward and recharge callbacks call it so the labels and the envelope
     * shake match the server.
     */
    public void getAnswer() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
        answerPresent.getAnswer(ParamUtil.getParam(map));
    }

    @Override
    protected void onDestroy() {
        // Unregistering and ending the polling keep events and timer ticks from reaching a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        pollingUtil.endPolling(runnable);
    }

    /**
     * One polling tick: builds a new tada animator on mRedPackage and plays it with one repeat, so
     * the shake runs twice per tick.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            animator = AnimationUtil.tada(mRedPackage);
            animator.setRepeatCount(1);
            animator.start();
        }
    };

    /**
     * Asks the server which platform serves adPlaceId: 1 starts the wrapper created first in
     * initData, 2 the second one. Any other value or an error starts no video, and mType keeps its
     * value until the next flow overwrites it.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform().intValue() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform().intValue() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

}
