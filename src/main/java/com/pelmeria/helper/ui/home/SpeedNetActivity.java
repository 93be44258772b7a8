/*
 * Runs a repeated network speed test and shows it on a pointer gauge. start_net opens a
 * full-screen confirmation dialog, and its start button calls start. start builds a SpeedManager
 * whose listener updates the gauge and adds every download sample to speeds. When a run ends, the
 * max and min of all samples are shown, plus the average on API 24 and up, and start runs again
 * until mTries reaches 10; then the series resets and a flag on MyApplication is set.
 */
package com.pelmeria.helper.ui.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.tools.speedlib.SpeedManager;
import com.tools.speedlib.listener.NetDelayListener;
import com.tools.speedlib.listener.SpeedListener;
import com.tools.speedlib.utils.ConverUtil;
import com.tools.speedlib.views.PointerSpeedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 测网速
 */
public class SpeedNetActivity extends BaseActivity {

    //测速
    @BindView(R.id.speedometer)
    PointerSpeedView pointerSpeedView;
    @BindView(R.id.speed_max)
    TextView max_net;
    @BindView(R.id.speed_min)
    TextView min_net;
    @BindView(R.id.average_speed)
    TextView average_speed;
    /**
     * Download samples gathered across all runs of the current series; created in initView and
     * cleared only when a series completes.
     */
    List<Long> speeds;
    /**
     * Counts restarts in the current series. A run that ends with mTries below 10 increments it
     * and restarts, so a series is 11 runs, tries 0 through 10, before it resets to 0.
     */
    int mTries = 0;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;

    @Override
    protected void initView() {
        // Must exist before any speed callback adds to it.
        speeds = new ArrayList<>();
        title_tv_title.setText("网络测速");
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.start_net, R.id.title_layout_back})
    void OnClick(View v) {
        switch (v.getId()) {
            //测网速
            case R.id.start_net:
               showRule();
                break;
            case R.id.title_layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showRule() {
        final Dialog invitefriend= new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_speed_ok_layout, null);
        invitefriend.setContentView(layout);
        invitefriend.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invitefriend.dismiss();
            }
        });
        invitefriend.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invitefriend.dismiss();
                start();
            }
        });
        // Stretches the dialog window to fill the screen and gives it a transparent background,
        // color 0, so only the inflated layout shows.
        Window window = invitefriend.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Back and outside touches are ignored, so the dialog closes only through its cancel or
        // start button.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }

    private void start() {
        // Every run, including each automatic restart, builds a new SpeedManager and replaces the
        // field. The one it replaces is stopped first, so a tap during a series ends the old chain.
        if (speedManager != null) {
            speedManager.finishSpeed();
        }
        speedManager = new SpeedManager.Builder()
                .setNetDelayListener(new NetDelayListener() {
                    @Override
                    public void result(String s) {
                        LogUtil.d("==--", "delay" + s);
                    }

                })
                .setSpeedListener(new SpeedListener() {
                    @Override
                    public void speeding(long downSpeed, long upSpeed) {

                        // fomartSpeed yields a two-element array, value text then unit text, which
                        // setSpeedView puts on the gauge.
                        String[] downResult = ConverUtil.fomartSpeed(downSpeed);
                        setSpeedView(downSpeed, downResult);
                        LogUtil.d("==--", "downResult" + downResult[0] + downResult[1]);

                        //分别获取最大值与最小值
                        speeds.add(downSpeed);
                        String[] upResult = ConverUtil.fomartSpeed(upSpeed);
                        LogUtil.d("==--", "upResult" + upResult[0] + upResult[1]);
                    }

                    @Override
                    public void finishSpeed(long finalDownSpeed, long finalUpSpeed) {
                        String[] downResult = ConverUtil.fomartSpeed(finalDownSpeed);
                        setSpeedView(finalDownSpeed, downResult);
                        LogUtil.d("==--", "finalDownSpeed" + downResult[0] + downResult[1]);
                        // Max and min come from every sample in speeds, so from the second run on
                        // they cover earlier runs too, not only the one that just ended.
                        String[] max = ConverUtil.fomartSpeed(Collections.max(speeds));
                        String[] min = ConverUtil.fomartSpeed(Collections.min(speeds));
                        max_net.setText(max[0]+max[1]);
                        min_net.setText(min[0]+min[1]);
                        // The average uses a stream, which needs API 24; on older devices
                        // average_speed keeps its previous text. The cast truncates the mean:
                        // samples 100 and 101 give 100.5, which shows as 100.
                        if (Build.VERSION.SDK_INT >= 24){
                            String[] average = ConverUtil.fomartSpeed((long) speeds.stream().mapToLong(Long::longValue).summaryStatistics().getAverage());
                            average_speed.setText(average[0]+average[1]);
                        }
                        String[] upResult = ConverUtil.fomartSpeed(finalUpSpeed);
                        LogUtil.d("==--", "finalUpSpeed" + upResult[0] + upResult[1]);

                        // A new start from the dialog does not reset mTries or speeds, so it
                        // carries on the current count.
                        if (mTries < 10) {
                            mTries++;
                            start();
                        } else {
                            mTries = 0;
                            speeds.clear();
                            ToastUtil.showTip("测速完成");

                            // Set only after a full series of runs, not after a single run.
                            MyApplication.speed_iv=true;
                        }

                    }
                })
                .setSpeedCount(6)
                .setSpeedTimeOut(2000)
                .builder();
        speedManager.startSpeed();
    }

    /**
     * Shows the value and unit, then moves the pointer toward the percent that ConverUtil computes
     * from the raw speed.
     */
    private void setSpeedView(long speed, String[] result) {
        pointerSpeedView.setCurrentSpeed(result[0]);
        pointerSpeedView.setUnit(result[1]);
        pointerSpeedView.speedPercentTo(ConverUtil.getSpeedPercent(speed), 1000);
    }

    /**
     * Manager of the run in progress; replaced on each start and stopped in onDestroy.
     */
    SpeedManager speedManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no test was ever started.
        if (speedManager != null) {
            speedManager.finishSpeed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_net;
    }

}
