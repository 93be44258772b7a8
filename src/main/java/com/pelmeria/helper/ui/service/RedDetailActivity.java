/*
 * Shows one red-envelope draw and lets the user join it. initData reads the envelope id, status
 * and drawTime from the intent, sets provisional labels and requests the detail through
 * RedDrawPresent, which answers in onSuccess1; the detail is requested again on every resume and
 * after each onSuccess. The main button either joins directly with type 1 or fetches an ad
 * placement and plays a rewarded video from one of two players, whose callback sends a join of
 * type 2 or 3. A status-2 detail starts a countdown that closes the screen when it ends.
 */
package com.pelmeria.helper.ui.service;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.RedDetailAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.RedDrawPresent;
import com.pelmeria.helper.mvp.task.view.RedDrawView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.ShareActivity;
import com.pelmeria.helper.view.CountdownTextView;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class RedDetailActivity extends BaseActivity implements RedDrawView {
    @BindView(R.id.red_detail_state)
    TextView mRedDetailState;
    @BindView(R.id.red_detail_number)
    TextView mRedDetailNumber;
    @BindView(R.id.lottery_prize)
    TextView mLotteryPrize;
    @BindView(R.id.lottery_number)
    TextView mLotteryNumber;
    @BindView(R.id.lottery_time)
    TextView mLotteryTime;
    @BindView(R.id.red_state)
    TextView red_state;
    @BindView(R.id.red_detail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.red_time)
    TextView red_time;
    RedDetailAdapter redDetailAdapter;
    /**
     * Static, so one value for all instances of this screen; onDestroy sets it back to 0.
     */
    public static int redEnvelopeId;
    /**
     * Only compared with 0 in OnClick: with status 0, a drawTime of 0 shows a video before
     * joining.
     */
    int drawTime;
    RedDrawPresent redDrawPresent;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    RedDrawDetailBean drawDetailBean;

    /**
     * Starts from the intent and is replaced by each detail's status; OnClick and both video
     * callbacks read the current value.
     */
    int status;
    /**
     * The draw countdown of the last status-2 detail. A newer detail or leaving the screen stops
     * it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        redDrawPresent=new RedDrawPresent(this);

        // Missing extras default to 0, so a missing status is handled as status 0.
        redEnvelopeId = getIntent().getIntExtra("redEnvelopeId", 0);
        status = getIntent().getIntExtra("status", 0);
        drawTime = getIntent().getIntExtra("drawTime", 0);

        // Provisional labels from the intent status; onSuccess1 sets them again once the detail
        // arrives.
        if (status == 0) {
            //报名
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
        } else if (status == 1) {
            mRedDetailState.setText("观看视频增加福券");
        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");
        }

        getRedDetail();

        // The adapter is filled with the detail's coupon list in onSuccess1.
        redDetailAdapter=new RedDetailAdapter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(redDetailAdapter);

        // When this video completes, the join is sent with type 2 if the status is 0, otherwise
        // type 3. If it fails, the second player is started instead.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "PANGOLIN_AD_CODE_ID",1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }
            }
            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }
            @Override
            public void onAdClose() {

            }
        });

        // Unlike the first player, this one sends the join when the ad is closed, with the same
        // status rule for type 2 or 3.
        qqIncentiveVideo = new QQIncentiveVideo("QQ_AD_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {

                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }

            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    /**
     * Requests the detail for the current user and redEnvelopeId; the answer is handled in
     * onSuccess1.
     */
    private void getRedDetail(){
        Map<String,Object> map=new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId",redEnvelopeId);
        redDrawPresent.getRedDetail(ParamUtil.getParam(map));
    }

    /**
     * Progress, list and failure callbacks of the view interface are left empty here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Refetching after a success keeps the participant count and status current.
        getRedDetail();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean redDrawDetailBean) {

        // The detail is fetched on every resume and after each success, so the old countdown is
        // stopped first; otherwise two timers would both write red_time and call finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        drawDetailBean = redDrawDetailBean;
        // From here on, status follows the server and no longer the intent.
        status = redDrawDetailBean.getStatus();
        mRedDetailNumber.setText("参与人数："+redDrawDetailBean.getJoinNum());
        mLotteryPrize.setText("奖品："+redDrawDetailBean.getPrize());
        mLotteryNumber.setText("数量："+redDrawDetailBean.getNumber());
        mLotteryTime.setText("开奖时间："+redDrawDetailBean.getEndTime());
        redDetailAdapter.loadData(redDrawDetailBean.getCouponsList());
        if (redDrawDetailBean.getStatus() == 0) {
            //报名
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
            red_time.setVisibility(View.GONE);
            red_state.setText("待报名");
        } else if (redDrawDetailBean.getStatus() == 1) {
            mRedDetailState.setText("观看视频增加福券");
            red_time.setVisibility(View.GONE);
            red_state.setText("待分享");
        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");
            // getTime is taken as seconds: a value of 90 gives a 90000 ms countdown ticking every
            // 1000 ms.
            countDownTimer = new CountDownTimer(redDrawDetailBean.getTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Dividing by 1000 gives whole seconds for formatting.
                    red_time.setText("(距离开奖还剩：(" + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero the screen closes.
                    finish();
                }
            }.start();
        }
    }

    @OnClick({R.id.red_detail_state,R.id.title_layout,R.id.red_detail_share})
    void OnClick(View v){
        switch (v.getId()){
            case R.id.red_detail_state:
                // Once the detail reports status 2, waiting for the draw, the button does nothing.
                if (drawDetailBean != null && drawDetailBean.getStatus() == 2) {
                    return;
                }
                // This uses the intent status until the server detail has replaced it. With status
                // 0 and drawTime 0 a video is shown first; otherwise the join is sent directly with
                // type 1.
                if (status == 0) {
                    if (drawTime == 0) {
                        getAdvertising(7);
                    } else {
                        getRedDrawJoin(redEnvelopeId, 1);
                    }
                } else {
                    getAdvertising(7);
                }
                break;
            case R.id.red_detail_share:
                // The share texts come with the detail.
                if (drawDetailBean == null) {
                    break;
                }
                // ShareActivity receives the envelope id as a string under the key type, plus the
                // detail's share title, description and URL.
                Intent intent=new Intent();
                intent.setClass(RedDetailActivity.this, ShareActivity.class);
                intent.putExtra("type",""+redEnvelopeId);
                intent.putExtra("title",drawDetailBean.getShareTitle());
                intent.putExtra("doc",drawDetailBean.getShareDesc());
                intent.putExtra("url",drawDetailBean.getShareUrl());
                startActivity(intent);
                break;
            case R.id.title_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetch on every return to this screen, for example after a video or share screen.
        getRedDetail();
    }

    @Override
    public void newDatas(RedDrawBean redDrawBean) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    protected void onDestroy() {
        super.onDestroy();
        // The static id is reset and the countdown cancelled so its onFinish cannot call finish
        // after this screen is destroyed.
        redEnvelopeId = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 福券
     */
    public void getRedDrawJoin(int id,int type){
        // Type 1 is a direct join. Types 2 and 3 are sent after a rewarded video, for status 0
        // and any other status respectively.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", id);
        map.put("type", type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(map));
    }

    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        // Only adPlaceId 7 is requested in this screen.
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Errors and completion are ignored, so a failed ad request starts no video and sends no
        // join.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean adverBean) {

                // Platform 1 uses the Pangolin player and 2 the QQ player; any other value starts
                // nothing. A Pangolin error falls back to the QQ player.
                if (adverBean.getAdPlatform() == 1) {
                    //穿山甲广告渠道
                    pangolinIncentiveVideo.starte();
                }
                else if(adverBean.getAdPlatform() == 2){
                    //qq广告渠道
                    qqIncentiveVideo.start();
                }
            }
        });
    }

}
