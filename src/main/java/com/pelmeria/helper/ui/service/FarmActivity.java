/*
 * Runs the orchard screen: nine plots whose state comes from the server through FarmPresentImpl,
 * with sowing, harvesting, coin collecting, fertilizing and a video reward for a double prop.
 * Every request goes through params, which adds userId. Each success callback reloads the farm
 * with getFarmList, so newDatas is where the plots are redrawn. newDatas cancels and rebuilds one
 * CountDownTimer per growing plot; when a timer runs out it asks the server to mark that plot
 * mature, and that success reloads again. The ad path asks the server which video source to use,
 * falls back from the first to the second on a video error, and requests the prop when a video is
 * closed.
 */
package com.pelmeria.helper.ui.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.FarmPresentImpl;
import com.pelmeria.helper.mvp.task.view.FarmView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.me.WithDrawActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.view.CountdownTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import rx.Observer;

/**
 * 红包果园: 九块地, 播种, 成熟, 收获; 收集金币, 领肥料, 施肥, 看视频使用双倍道具.
 * 地的状态: 0 空地, 1 生长中 (倒计时), 2 可收获.
 */
public class FarmActivity extends BaseActivity implements FarmView {
    @BindView(R.id.farm_name_head)
    ImageView mHeadIv;
    @BindView(R.id.farm_name_tv)
    TextView mName;
    @BindView(R.id.withdraw)
    TextView mWithDraw;
    @BindView(R.id.balance)
    TextView mGoldNumber;
    @BindView(R.id.dialog_rule_iv)
    ImageView dialog_rule_iv;
    /**
     * The three plot lists are index-aligned: position i in each list is drawn from entry i of
     * farmBean's land list. A click on either the plot or its crop image resolves to that same i.
     */
    @BindViews({R.id.imageView11, R.id.imageView, R.id.imageView2, R.id.imageView14, R.id.imageView5,
            R.id.imageView7, R.id.imageView13, R.id.imageView6, R.id.imageView12})
    List<ImageView> mLandList;
    @BindViews({R.id.crop_3_tv, R.id.crop_2_tv, R.id.crop_1_tv, R.id.crop_4_tv, R.id.crop_5_tv,
            R.id.crop_6_tv, R.id.crop_9_tv, R.id.crop_8_tv, R.id.crop_7_tv})
    List<CountdownTextView> mCropStateList;
    @BindViews({R.id.crop_3_iv_plate, R.id.crop_2_iv_plate, R.id.crop_1_iv_plate, R.id.crop_4_iv_plate, R.id.crop_5_iv_plate,
            R.id.crop_6_iv_plate, R.id.crop_9_iv_plate, R.id.crop_8_iv_plate, R.id.crop_7_iv_plate})
    List<ImageView> mCropIvList;

    FarmPresentImpl farmPresent;
    FarmBean farmBean;
    /**
     * Timers for plots that are still growing. They are kept so they can be cancelled before each
     * redraw and on destroy.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm;
    }

    @Override
    protected void initData() {
        farmPresent = new FarmPresentImpl(this, this);
        // When this video is closed, the prop reward is requested. A video error hands over to
        // qqIncentiveVideo, which is assigned just below; the callback only runs after a video has
        // started, by which point that field is set.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                farmPresent.getFarmProp(params(null));
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                farmPresent.getFarmProp(params(null));
            }

            @Override
            public void onVideoComplete() {
            }
        });
        getFarmList();
    }

    /**
     * Builds the request string with userId first, then any extra entries merged in. For example,
     * {landId: 5} yields userId plus landId, and null yields userId alone.
     */
    private String params(Map<String, Object> extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        if (extra != null) map.putAll(extra);
        return ParamUtil.getParam(map);
    }

    private void getFarmList() {
        farmPresent.getFarmList(params(null));
    }

    @OnClick({R.id.withdraw, R.id.dialog_rule_iv, R.id.crop_3_iv_plate, R.id.crop_2_iv_plate, R.id.crop_1_iv_plate,
            R.id.crop_4_iv_plate, R.id.crop_5_iv_plate, R.id.crop_6_iv_plate, R.id.crop_9_iv_plate, R.id.crop_8_iv_plate,
            R.id.crop_7_iv_plate, R.id.imageView4, R.id.farm_cattle_accelerate, R.id.imageView11, R.id.imageView,
            R.id.imageView2, R.id.imageView14, R.id.imageView5, R.id.imageView7, R.id.imageView13, R.id.imageView6,
            R.id.imageView12, R.id.farm_seed, R.id.farm_gather})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                startActivity(new Intent(this, WithDrawActivity.class));
                return;
            case R.id.dialog_rule_iv:
                showRule();
                return;
            case R.id.farm_seed:
                farmPresent.getFarmSeed(params(null));
                return;
            case R.id.farm_gather:
                // farm_gather sends tag 0 and imageView4 sends tag 1, both with landId 0; the note
                // on gather lists these tags as collecting coins and fertilizing.
                gather(0, 0);
                return;
            case R.id.imageView4:
                gather(0, 1);
                return;
            case R.id.farm_cattle_accelerate:
                getAdvertising();
                return;
            default:
                // Plot views and crop images share one handler. A view found in neither list gives
                // -1, which onLand ignores.
                int index = mLandList.indexOf(view);
                if (index < 0) index = mCropIvList.indexOf(view);
                onLand(index);
        }
    }

    //点一块地: 空地播种, 成熟收获, 生长中提示
    private void onLand(int index) {
        // Ignores taps before the first farm load, and taps on views whose index has no plot in
        // the server's list.
        if (farmBean == null || index < 0 || index >= farmBean.getLandList().size()) return;
        FarmBean.LandListBean land = farmBean.getLandList().get(index);
        // Status 0 sows that plot by its landId, status 2 harvests it with tag 3, and any other
        // status only shows a "not ripe" tip.
        if (land.getStatus() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("landId", land.getLandId());
            farmPresent.getFarmSow(params(map));
        } else if (land.getStatus() == 2) {
            gather(land.getLandId(), 3);
        } else {
            ToastUtil.showTip("还未成熟");
        }
    }

    //tag 0 收集金币, 1 施肥, 3 收获
    private void gather(int landId, int tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("landId", landId);
        map.put("tag", tag);
        farmPresent.getFarmGather(params(map));
    }

    private void getAdvertising() {
        Map<String, Object> map = new HashMap<>();
        // Ad place 26 asks the server which video source to play. Platform 1 uses the first video
        // helper, 2 uses the second, and any other value requests the prop reward directly with no
        // video.
        map.put("adPlaceId", 26);
        HttpData.getInstance().getAdvertising(params(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                } else {
                    farmPresent.getFarmProp(params(null));
                }
            }
        });
    }

    private void showRule() {
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        dialog.setContentView(R.layout.dialog_farm_rule_layout);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(FarmBean bean) {
        farmBean = bean;
        // Old timers must be cancelled before rebuilding; otherwise a stale countdown could keep
        // updating a reused view or send a mature request for a plot that has already changed.
        for (CountDownTimer timer : timers) timer.cancel();
        timers.clear();
        Glide.with(this).load(MyApplication.userBean.getBaseurl() + bean.getAvatar()).placeholder(R.mipmap.default_img).into(mHeadIv);
        mName.setText(bean.getNickName());
        mGoldNumber.setText(bean.getCoin() + "≈" + bean.getBalance() + "元");
        for (int i = 0; i < mLandList.size(); i++) {
            // The server may return fewer plots than there are nine views. Views without a plot
            // show a seedling with empty text and stay unclickable through the bounds check in
            // onLand.
            final FarmBean.LandListBean land = i < bean.getLandList().size() ? bean.getLandList().get(i) : null;
            final CountdownTextView state = mCropStateList.get(i);
            ImageView crop = mCropIvList.get(i);
            if (land == null || land.getStatus() == 0) {
                crop.setImageResource(R.mipmap.farm_seedling);
                state.setText(land == null ? "" : "点击播种");
                continue;
            }
            Glide.with(this).load(MyApplication.userBean.getBaseurl() + land.getCropImg()).placeholder(R.mipmap.farm_seedling).into(crop);
            if (land.getStatus() == 2) {
                state.setText("可收获");
            } else {
                // Seconds become milliseconds with long arithmetic, and the timer ticks every 1000
                // ms. A time of 90 gives a 90,000 ms countdown whose text drops by about one
                // second per tick.
                timers.add(new CountDownTimer(land.getTime() * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        state.setText(CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the server is asked to mark this plot mature.
                        // The resulting onSuccess reloads the farm, which redraws the plot as
                        // ready to harvest if the server agrees.
                        Map<String, Object> map = new HashMap<>();
                        map.put("landId", land.getLandId());
                        farmPresent.getFarmMature(params(map));
                    }
                }.start());
            }
        }
    }

    //播种或成熟
    @Override
    public void onSuccess(GoldBean bean) {
        // Each success reloads the entire farm rather than patching one plot, so plot status,
        // timers and the coin balance all come from fresh server data.
        getFarmList();
    }

    //双倍道具
    @Override
    public void onSuccess1(GoldBean bean) {
        ToastUtil.showTip("双倍道具已生效");
        getFarmList();
    }

    //收集, 施肥, 收获
    @Override
    public void onSuccess2(BaseBean bean) {
        getFarmList();
    }

    //领肥料
    @Override
    public void onSuccess3(BaseBean bean) {
        ToastUtil.showTip("领取肥料成功");
        getFarmList();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps any timer from writing to views or calling the presenter after the
        // screen is gone.
        for (CountDownTimer timer : timers) timer.cancel();
        super.onDestroy();
    }
}
