/*
 * Drives a lucky-draw screen that lists red envelopes and lets the user join one, either directly
 * while draws remain or after watching a rewarded video. initData wires the collapsing app bar,
 * the pull-to-refresh and two video players. The Pangolin player falls back to the QQ one when it
 * fails. Each load ends in newDatas, which caches the draw count and the bean, fills the counter,
 * the banner and the adapter, and preloads both videos. Clicks store position, status and the type
 * field before a video starts, because the video's close callback reads them to decide between
 * adding a draw and joining the stored envelope.
 */
package com.pelmeria.helper.ui.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.WelfareRedPackageAdapter;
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
import com.pelmeria.helper.util.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class WelfareRedPackageActivity extends BaseActivity implements RedDrawView {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title_tv_title)
    TextView mTitleTb;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.welfare_red_package_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.lucky_draw_today_number)
    TextView lucky_draw_today_number;
    @BindView(R.id.every_12_hours)
    TextView every_12_hours;
    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;
    RedDrawPresent redDrawPresent;
    WelfareRedPackageAdapter adapter;

    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Null until the first successful load, so the counter tap and the share option can rely on it
     * being set.
     */
    RedDrawBean redDrawBean;

    private IWXAPI mWxApi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_red_package;
    }

    @Override
    protected void initData() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers the app with the WeChat SDK under the same id passed to createWXAPI.
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse, from 0 when expanded to 1 when fully collapsed; for
                // example an offset of -100 with a scroll range of 200 gives 0.5.
                float alphaPercent = Math.abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange());
                mTitleTb.setTextColor(changeAlpha(Color.parseColor("#1B4E8B"), alphaPercent));
                // Pull-to-refresh works only while the bar is fully expanded, so a downward drag
                // first expands the bar and only then refreshes.
                smartRefreshLayout.setEnableRefresh(verticalOffset == 0);

            }
        });
        // Keeps the list in place while the refresh header is pulled instead of pushing it down.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);

        redDrawPresent = new RedDrawPresent(this);

        adapter = new WelfareRedPackageAdapter(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRedDraw();
            }
        });


        // On close the reward depends on state stored before the video started: type 1 grants an
        // extra draw, otherwise the stored envelope is joined with type 2 when its status was 0
        // and 3 for any other status.
        pangolinIncentiveVideo=new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_AD_SLOT_ID",1,new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (type==1){
                    getAddDrawTimes();

                }else {
                    if (mStatus==0){
                        getRedDrawJoin(mPosition, 2);
                    }else {
                        getRedDrawJoin(mPosition, 3);
                    }
                }
            }

            @Override
            public void onVideoError() {

                // A Pangolin error switches to the QQ video, whose close callback applies the same
                // reward rules.
                qqIncentiveVideo.start();
            }

            @Override
            public void onVideoComplete() {

            }
        });

        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POSITION_ID", WelfareRedPackageActivity.this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {

                // Same routing as the Pangolin close callback, so the reward is the same whichever
                // platform played.
                if (type==1){
                    getAddDrawTimes();

                }else {
                    if (mStatus==0){
                        getRedDrawJoin(mPosition, 2);
                    }else {
                        getRedDrawJoin(mPosition, 3);
                    }
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        getRedDraw();

        adapter.setOnItemClickListener(new WelfareRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // Stored for the video close callbacks, which run later and have no other access
                // to the clicked item.
                mPosition=position;
                mStatus=status;
                type=0;
                // Only status 0 with draws left joins at once with type 1; status 0 with no draws
                // and every other status go through a video first.
                if (status == 0) {
                    if (DrawTimes == 0){
                        getAdvertising(7);
                    }else {
                        getRedDrawJoin(position, 1);
                    }
                } else {

                    getAdvertising(7);
                }
            }
        });
    }


    /**
     * 1 when a video should add a draw, 0 when it should join the stored envelope.
     */
    private int type=0;
    /**
     * Copy of the count from the last load; stays 0 before any load completes.
     */
    private int DrawTimes;
    private int mPosition;
    private int mStatus;
    /**
     * The result arrives through newDatas on success or showLoadFailMsg on failure.
     */
    public void getRedDraw() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        redDrawPresent.getRedDraw(ParamUtil.getParam(map));
    }


    /**
     * redEnvelopeId is the clicked envelope's id, as the adapter reports it. type is 1 for a direct
     * join, or 2 or 3 after a video.
     */
    public void getRedDrawJoin(int redEnvelopeId,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", redEnvelopeId);
        // The type parameter shadows the field of the same name, so this call leaves the field
        // unchanged.
        map.put("type",type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(map));
    }


    @OnClick({R.id.title_iv_back,R.id.title_tv_right,R.id.my_draw_layout,R.id.lucky_draw_today_number})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.title_tv_right:
                startActivity(new Intent(this,Description2Activity.class));
                break;
            case R.id.my_draw_layout:
                startActivity(new Intent(this,MyDrawActivity.class));
                break;
            case R.id.lucky_draw_today_number:
                // Tapping the counter does something only when the list has loaded and no draws
                // remain. It then offers a video or a share.
                if (redDrawBean != null && DrawTimes==0) {
                    showAlerta();
                }
                break;
        }

    }


    /**
     * Keeps the RGB channels and scales only alpha, truncating: an alpha of 255 with fraction 0.5
     * gives 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Stops the refresh header and marks the refresh as failed.
        smartRefreshLayout.finishRefresh(false);
        ToastUtil.showTip(e.getMessage());
    }

    @Override
    public void newDatas(RedDrawBean redDrawBean) {
        // Both videos are preloaded after each load so the next click that needs a video has one
        // ready.
        qqIncentiveVideo.loadAD("YOUR_QQ_AD_POSITION_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_AD_SLOT_ID",1);
        this.redDrawBean = redDrawBean;
        smartRefreshLayout.finishRefresh(true);
        // Cached here because the click handlers decide on it without reloading.
        DrawTimes=redDrawBean.getDrawTimes();
        lucky_draw_today_number.setText(redDrawBean.getDrawTimes() + "次");
        every_12_hours.setText(redDrawBean.getTitle());
        List<String> datas = new ArrayList<>();
        // Each winner notice gets the same prefix before going into the scrolling banner.
        for (String s : redDrawBean.getWinNoticeList()) {
            datas.add("公告：" + s);
        }
        textBannerView.setDatasWithDrawableIcon(datas, 2);
        adapter.loadData(redDrawBean.getRedEnvelopeList(),redDrawBean.getDrawTimes());

    }

    @Override
    public void onSuccess(BaseBean bean) {
        // Used for a join result; the list is reloaded so envelope states and the draw count match
        // the server.
        ToastUtil.showTip("报名成功");
        getRedDraw();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean bean) {

    }

    /**
     * Full-screen dialog offering two ways to get more draws: a video through the yellow option,
     * or a share screen through the other option.
     */
    private void showAlerta() {
        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater ll = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout invitefriend_layout = (LinearLayout) ll.inflate(R.layout.dialog_add_red_package_layout, null);
        invitefriend.setContentView(invitefriend_layout);
        RelativeLayout dialog_yellow_layout=invitefriend.findViewById(R.id.dialog_yellow_layout);
        RelativeLayout dialog_video_layout=invitefriend.findViewById(R.id.dialog_video_layout);
        // The cast needs both option layouts to have a GradientDrawable background, otherwise it
        // throws ClassCastException.
        GradientDrawable one=(GradientDrawable)dialog_yellow_layout.getBackground();
        one.setColor(Color.parseColor("#FFEC9F"));
        one.setStroke(1, Color.parseColor("#FFEC9F")); //设置边框粗细及颜色
        one.setCornerRadius(10);
        GradientDrawable two=(GradientDrawable)dialog_video_layout.getBackground();
        two.setColor(Color.parseColor("#A4E9FF"));
        two.setStroke(1, Color.parseColor("#A4E9FF")); //设置边框粗细及颜色
        two.setCornerRadius(10);
        //触摸其他区域隐藏dialog
        View view = invitefriend.findViewById(R.id.layout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitefriend.dismiss();
            }
        });
        dialog_yellow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting type to 1 makes the video's close callback call getAddDrawTimes instead
                // of joining an envelope.
                type=1;
                getAdvertising(7);
                invitefriend.dismiss();
            }
        });
        dialog_video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the share texts and link from the last loaded bean; the dialog stays open
                // behind the share screen.
                Intent intent=new Intent(WelfareRedPackageActivity.this, ShareActivity.class);
                intent.putExtra("title",redDrawBean.getShareTitle());
                intent.putExtra("doc",redDrawBean.getShareDesc());
                intent.putExtra("url",redDrawBean.getShareUrl());
                intent.putExtra("type","type");
                startActivity(intent);
            }
        });
        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fills the screen over a transparent window, so the dialog's own layout draws the
        // backdrop.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches are disabled; the dialog closes only through its root
        // view's listener or the yellow option.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        textBannerView.startViewAnimator();
        // autoRefresh plays the header and fires the refresh listener, so the list reloads each
        // time the screen returns to the foreground, for example after a video or the share
        // screen.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startViewAnimator in onResume, so the banner scrolls only while the screen is
        // visible.
        textBannerView.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so none keep running after the screen is gone.
        adapter.cancelAllTimers();
    }





    private void getAdvertising(int adPlaceId) {
        Map<String,Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Errors are ignored here, so a failed request just plays no video.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Platform 1 plays Pangolin and 2 plays QQ; any other value plays nothing and no
                // reward follows.
                if (bean.getAdPlatform()==1){
                    pangolinIncentiveVideo.starte();
                }else if (bean.getAdPlatform()==2){
                    qqIncentiveVideo.start();
                }
            }
        });
    }

    private void getAddDrawTimes() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 1);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                // Reloading refreshes the counter and the adapter with the new draw count.
                getRedDraw();
            }
        });
    }

}
