/*
 * Shows this month's and today's mobile data use, and how much of a stored monthly total has been
 * used as a ring and a percentage. initView builds a NetworkStatsHelper, fills the labels and sets
 * the ring once. onResume recomputes the ring and percentage each time the screen returns, so
 * values changed in NetSettingActivity, opened from the title bar's right button, show up.
 */
package com.pelmeria.helper.ui.home;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.constant.NetworkStatsHelper;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.view.CircleProgressBarView;

public class NetManagerActivity extends BaseActivity {
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.title_iv_right)
    ImageView title_iv_right;

    @BindView(R.id.circle_progress)
    CircleProgressBarView circleProgressBarView;
    @BindView(R.id.flow_size_tv)
    TextView flow_size_tv;
    @BindView(R.id.today_mb_tv)
    TextView today_mb_tv;
    @BindView(R.id.have_bai)
    TextView have_bai;


    /**
     * Created in initView. onResume reads it without a null check, so initView must have run
     * first.
     */
    NetworkStatsHelper networkStatsHelper;

    /**
     * Stays null below API 23 (M), and the helper is then built with null.
     */
    NetworkStatsManager networkStatsManager = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_manager;
    }

    @Override
    protected void initView() {
        title_tv_title.setText("流量监控");
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_iv_right.setImageResource(R.mipmap.white_setting);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));

        // NETWORK_STATS_SERVICE and NetworkStatsManager only exist from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        networkStatsHelper = new NetworkStatsHelper(networkStatsManager);

        // A stored total of zero or less leaves nothing to divide by, so the ring is simply shown
        // full at 100%.
        if (SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this)>0){
            // The monthly figure is divided by 1024 twice before the stored total divides it. For
            // example, 524288000 gives 500; with a total of 1000 that is 500/1000*100 = 50.
            float dialrota = ((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024/1024)/(float)SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this))*100;
            circleProgressBarView.setProgress((int)dialrota);
            have_bai.setText("已使用"+(int)dialrota+"%" );
        }else {
            circleProgressBarView.setProgress(100);
            have_bai.setText("已使用"+100+"%" );
        }

        // The helper is queried again for each label. Each monthly and daily figure is scaled down
        // by 1024 twice.
        flow_size_tv.setText("" + ((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this) / 1024) / 1024));
        today_mb_tv.setText(""+(networkStatsHelper.getAllTodayMobile(NetManagerActivity.this)/1024)/1024);
        LogUtil.d("==--",(networkStatsHelper.getAllTodayMobile(NetManagerActivity.this)/1024)/1024+"当天使用数据流量");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats initView's calculation so a total changed in settings is used after returning.
        if (SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this)>0){
            float dialrota = ((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024/1024)/(float)SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this))*100;
            circleProgressBarView.setProgress((int)dialrota);
            // Above 100 the label swaps the percentage for a fixed over-limit text. The ring is
            // still given the raw value.
            if (dialrota>100){
                have_bai.setText("已使用超限" );
            }else {
                have_bai.setText("已使用"+(int)dialrota+"%" );
            }


        }else {
            circleProgressBarView.setProgress(100);
            have_bai.setText("已使用"+100+"%" );
        }
    }

    /**
     * One handler serves both title-bar areas and tells them apart by view id.
     */
    @OnClick({R.id.title_layout_back, R.id.title_layout_right})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_layout_right:
                startActivity(new Intent(NetManagerActivity.this, NetSettingActivity.class));
                break;
        }
    }
}
