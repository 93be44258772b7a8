/*
 * Loads the weather for the current user and shows it: city, temperature, condition, wind with
 * humidity, an icon, an hourly strip and a weekly list. initData wires the title bar and both
 * RecyclerViews before getWeather runs, because onNext hands data straight to the two adapters. A
 * single request is sent each time the screen is created, with only userId as a parameter.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.HourlyAdapter;
import com.pelmeria.helper.adapter.WeekAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.WindpowerBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 天气: 当前天气, 逐小时预报和一周预报.
 */
public class WindpowerActivity extends BaseActivity {
    private TextView mCity;
    private TextView mTemp;
    private TextView mWeather;
    private TextView mWind;
    private ImageView mWeatherIv;
    /**
     * Both adapters are created in initData and filled only from onNext.
     */
    private HourlyAdapter hourlyAdapter;
    private WeekAdapter weekAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_windpower;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("天气");
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCity = findViewById(R.id.weather_city_tv);
        mTemp = findViewById(R.id.weather_temp_tv);
        mWeather = findViewById(R.id.weather_state_tv);
        mWind = findViewById(R.id.weather_wind_tv);
        mWeatherIv = findViewById(R.id.weather_iv);
        RecyclerView hourly = findViewById(R.id.hourly_recycler);
        // Hourly entries scroll sideways, while the week list uses the default vertical layout.
        hourly.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hourlyAdapter = new HourlyAdapter(this);
        hourly.setAdapter(hourlyAdapter);
        RecyclerView week = findViewById(R.id.week_recycler);
        week.setLayoutManager(new LinearLayoutManager(this));
        weekAdapter = new WeekAdapter(this);
        week.setAdapter(weekAdapter);
        getWeather();
    }

    private void getWeather() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Only onNext acts on the result. onCompleted and onError do nothing, so after a failed
        // request the views keep what the layout gave them.
        HttpData.getInstance().getWeather(ParamUtil.getParam(map), new Observer<WindpowerBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WindpowerBean bean) {
                mCity.setText(bean.getCity());
                mTemp.setText(bean.getTemp() + "℃");
                mWeather.setText(bean.getWeather());
                // Wind direction, power and humidity go on one line. For example, 东风, 3级 and 60
                // produce "东风 3级  湿度60%".
                mWind.setText(bean.getWinddirect() + " " + bean.getWindpower() + "  湿度" + bean.getHumidity() + "%");
                // The icon comes from the app's bundled assets, not the network: an img value of 7
                // loads weathercn/7.png from android_asset.
                Glide.with(WindpowerActivity.this).load("file:///android_asset/weathercn/" + bean.getImg() + ".png").into(mWeatherIv);
                hourlyAdapter.loadData(bean.getHourly());
                weekAdapter.loadData(bean.getDaily());
            }
        });
    }
}
