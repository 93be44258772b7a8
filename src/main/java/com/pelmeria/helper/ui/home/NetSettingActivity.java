/*
 * Shows this month's mobile data use and edits the data plan settings: plan size in MB, billing
 * day, province, city, operator and brand. initData reads every value back from
 * SharedPreferenceHelper. Clicks open pick-lists, an inline plan-size panel, or a summary panel
 * that takes the place of the settings layout. The plan size is written as soon as it is saved,
 * while the five text fields are written together only in onPause. City and brand lists depend on
 * the chosen province and operator, so picking a parent clears its child.
 */
package com.pelmeria.helper.ui.home;

import android.app.AlertDialog;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.constant.NetworkStatsHelper;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 流量设置: 套餐总量, 结算日, 省份, 城市, 运营商和品牌. 套餐总量供流量监控计算使用比例.
 */
public class NetSettingActivity extends BaseActivity {
    /**
     * Rows of CITIES line up with PROVINCES by index, and rows of BRANDS line up with OPERATORS. A
     * new province or operator needs its row at the same position, or the lookup in OnClick opens
     * the wrong list or runs past the end.
     */
    private static final String[] PROVINCES = {"北京", "上海", "广东", "浙江", "江苏", "四川"};
    private static final String[][] CITIES = {{"北京"}, {"上海"}, {"广州", "深圳", "东莞"}, {"杭州", "宁波", "温州"},
            {"南京", "苏州", "无锡"}, {"成都", "绵阳"}};
    private static final String[] OPERATORS = {"中国移动", "中国联通", "中国电信"};
    private static final String[][] BRANDS = {{"全球通", "动感地带", "神州行"}, {"沃4G", "沃派"}, {"天翼", "天翼飞Young"}};

    @BindView(R.id.re_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.used_traffic_tv)
    TextView used_traffic_tv;
    @BindView(R.id.operator_information_layout)
    LinearLayout operator_information_layout;
    @BindView(R.id.operator_information_layout2)
    ScrollView operator_information_layout2;
    @BindView(R.id.NetSetting_layout)
    LinearLayout NetSetting_layout;
    @BindView(R.id.cache_number_tv)
    TextView cache_number_tv;
    @BindView(R.id.city_name_tv)
    TextView city_name_tv;
    @BindView(R.id.operator_name_tv)
    TextView operator_name_tv;
    @BindView(R.id.brand_name_tv)
    TextView brand_name_tv;
    @BindView(R.id.account_day_name_tv)
    EditText account_day_name_tv;
    @BindView(R.id.operator_information_tv)
    TextView operator_information_tv;
    @BindView(R.id.net_gross_layout_layout)
    LinearLayout net_gross_layout_layout;
    @BindView(R.id.net_gross_number_tv)
    TextView net_gross_number_tv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.data_plan_tv)
    TextView data_plan_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_setting;
    }

    @Override
    protected void initData() {
        title_tv_title.setText("流量设置");
        // NetworkStatsManager exists only from Android M, so below that version the helper is
        // built with null.
        NetworkStatsManager networkStatsManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        // Two integer divisions turn bytes into whole megabytes and drop any remainder: 52,428,800
        // bytes gives 50, and 1,048,575 bytes gives 0.
        long used = new NetworkStatsHelper(networkStatsManager).getAllMonthMobile(this) / 1024 / 1024;
        used_traffic_tv.setText("本月已用" + used + "MB");
        int gross = SharedPreferenceHelper.getGROSS_NUMBER(this);
        // A stored plan size of 0 or less counts as not set.
        data_plan_tv.setText(gross > 0 ? gross + "MB" : "未设置");
        cache_number_tv.setText(SharedPreferenceHelper.getNetSetting(this, "province"));
        city_name_tv.setText(SharedPreferenceHelper.getNetSetting(this, "city"));
        operator_name_tv.setText(SharedPreferenceHelper.getNetSetting(this, "operator"));
        brand_name_tv.setText(SharedPreferenceHelper.getNetSetting(this, "brand"));
        account_day_name_tv.setText(SharedPreferenceHelper.getNetSetting(this, "day"));
        // Both overlay panels start hidden, so the settings list is what appears first.
        net_gross_layout_layout.setVisibility(View.GONE);
        operator_information_layout2.setVisibility(View.GONE);
    }

    @OnClick({R.id.save, R.id.operator_information, R.id.title_layout_back, R.id.province_layout, R.id.city_layout,
            R.id.cancel, R.id.operator_layout, R.id.brand_layout, R.id.data_plan_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // Back first closes the summary panel and brings the settings back. The activity
                // finishes only when the summary is not showing.
                if (operator_information_layout2.getVisibility() == View.VISIBLE) {
                    operator_information_layout2.setVisibility(View.GONE);
                    NetSetting_layout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.data_plan_layout:
                // The edit field is prefilled only with a positive stored value: 2048 becomes
                // "2048", and 0 leaves it empty.
                net_gross_number_tv.setText(SharedPreferenceHelper.getGROSS_NUMBER(this) > 0 ? SharedPreferenceHelper.getGROSS_NUMBER(this) + "" : "");
                net_gross_layout_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.save:
                String number = net_gross_number_tv.getText().toString().trim();
                // isDigitsOnly returns true for an empty string, so the isEmpty check is what
                // rejects a blank entry. Entries like "1.5" or "-3" fail isDigitsOnly.
                if (!TextUtils.isDigitsOnly(number) || TextUtils.isEmpty(number)) {
                    ToastUtil.showTip("请输入套餐流量");
                    return;
                }
                // Unlike the other fields, the plan size is stored right here rather than in
                // onPause.
                SharedPreferenceHelper.saveGROSS_NUMBER(this, Integer.parseInt(number));
                data_plan_tv.setText(number + "MB");
                net_gross_layout_layout.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                net_gross_layout_layout.setVisibility(View.GONE);
                break;
            case R.id.province_layout:
                choose("选择省份", PROVINCES, cache_number_tv);
                break;
            case R.id.city_layout:
                // The province's index selects the row of cities: 广东 is index 2, which gives 广州,
                // 深圳 and 东莞. Empty text, or a saved name missing from PROVINCES, gives -1 and a
                // hint instead.
                int province = indexOf(PROVINCES, cache_number_tv.getText().toString());
                if (province < 0) {
                    ToastUtil.showTip("请先选择省份");
                } else {
                    choose("选择城市", CITIES[province], city_name_tv);
                }
                break;
            case R.id.operator_layout:
                choose("选择运营商", OPERATORS, operator_name_tv);
                break;
            case R.id.brand_layout:
                // The same index lookup as for cities: the operator's position picks its BRANDS
                // row, and -1 blocks the brand dialog.
                int operator = indexOf(OPERATORS, operator_name_tv.getText().toString());
                if (operator < 0) {
                    ToastUtil.showTip("请先选择运营商");
                } else {
                    choose("选择品牌", BRANDS[operator], brand_name_tv);
                }
                break;
            case R.id.operator_information:
                // The summary is built from the current views rather than from preferences, so
                // choices made this session appear even before onPause saves them.
                operator_information_tv.setText("省份: " + cache_number_tv.getText() + "\n城市: " + city_name_tv.getText()
                        + "\n运营商: " + operator_name_tv.getText() + "\n品牌: " + brand_name_tv.getText()
                        + "\n结算日: 每月" + account_day_name_tv.getText() + "日\n套餐: " + data_plan_tv.getText());
                NetSetting_layout.setVisibility(View.GONE);
                operator_information_layout2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows a single-choice list dialog and writes the tapped string into target. Choosing a
     * province or operator also empties the field that depends on it.
     */
    private void choose(String title, final String[] items, final TextView target) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
                // Choosing any province, even the same one again, clears the city, so a city from
                // another province cannot stay selected. The brand is cleared the same way when
                // the operator changes.
                if (target == cache_number_tv) city_name_tv.setText("");
                if (target == operator_name_tv) brand_name_tv.setText("");
            }
        }).show();
    }

    /**
     * Plain equality scan that returns the first matching position, or -1 when the item is absent;
     * this includes empty text.
     */
    private static int indexOf(String[] items, String item) {
        for (int i = 0; i < items.length; i++) if (items[i].equals(item)) return i;
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause covers every way of leaving the screen, whether by back, the home
        // button or another activity on top.
        saveSetting();
    }

    /**
     * Writes the five text fields under the same keys initData reads back. The plan size is stored
     * separately by the save button.
     */
    private void saveSetting() {
        SharedPreferenceHelper.saveNetSetting(this, "province", cache_number_tv.getText().toString());
        SharedPreferenceHelper.saveNetSetting(this, "city", city_name_tv.getText().toString());
        SharedPreferenceHelper.saveNetSetting(this, "operator", operator_name_tv.getText().toString());
        SharedPreferenceHelper.saveNetSetting(this, "brand", brand_name_tv.getText().toString());
        SharedPreferenceHelper.saveNetSetting(this, "day", account_day_name_tv.getText().toString());
    }
}
