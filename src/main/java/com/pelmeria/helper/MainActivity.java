/*
 * Hosts the main screen, where a ViewPagerSlide shows a home page, an optional service page and a
 * "me" page, switched by four bottom tab layouts. initData first asks for any permissions not yet
 * granted, then builds the fragment list and hands it to the pager. The service page is left out,
 * and its tab hidden, unless MyApplication.userBean's step switch equals 1. Tab clicks arrive
 * through OnClick, which moves the pager to a fixed index and, through tabSelected, leaves exactly
 * one tab layout selected. MyApplication.userBean must be set before initData runs, because it is
 * read without a null check.
 */
package com.pelmeria.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.adapter.TFragmentPagerAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.ui.home.HomeFragment;
import com.pelmeria.helper.ui.me.MeFragment;
import com.pelmeria.helper.ui.service.ServiceFragment;
import com.pelmeria.helper.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPagerSlide)
    ViewPagerSlide viewPager;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.audit_iv)
    ImageView audit_iv;
    @BindView(R.id.audit_tv)
    TextView audit_tv;


    /**
     * Pages in pager order: home at 0, then service at 1 when enabled, then me. The list holds 3
     * fragments when the step switch is 1 and 2 otherwise.
     */
    List<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        initPermission();
        HomeFragment homeFragment = new HomeFragment();
        ServiceFragment serviceFragment = new ServiceFragment();
        MeFragment meFragment = new MeFragment();
        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);//0
        // With stepSwitch 1 the pages are home, service, me at indexes 0, 1, 2. Any other value
        // gives home, me at 0, 1, and the service tab is removed from the layout with GONE, so it
        // takes no space in the bar.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            mFragments.add(serviceFragment);//1
        } else {
            ll_service.setVisibility(View.GONE);
        }
        mFragments.add(meFragment);
        TFragmentPagerAdapter adapter = new TFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive once created, since the list never holds more than
        // three fragments.
        viewPager.setOffscreenPageLimit(3);
        // Marks the home tab as the starting selection, to match the pager's initial page 0.
        llHome.setSelected(true);
    }

    /**
     * Results for request 123 arrive here and are ignored, so the screen behaves the same whether
     * permissions are granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Each tab maps to a constant page index: home 0, category and service both 1, mine 2.
     */
    @OnClick({ R.id.ll_home, R.id.ll_category, R.id.ll_mine ,R.id.ll_service})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                tabSelected(llHome);
                break;
            case R.id.ll_category:
                viewPager.setCurrentItem(1);
                tabSelected(llCategory);
                break;
            case R.id.ll_service:
                viewPager.setCurrentItem(1);
                tabSelected(ll_service);
                break;
            case R.id.ll_mine:
                viewPager.setCurrentItem(2);
                tabSelected(llMine);
                break;


        }
    }


    /**
     * 底部菜单状态
     */
    private void tabSelected(LinearLayout linearLayout) {
        // Clears all four tabs before selecting the given one, so exactly one tab shows the
        // selected state whichever was active before.
        llHome.setSelected(false);
        llCategory.setSelected(false);
        llMine.setSelected(false);
        ll_service.setSelected(false);
        linearLayout.setSelected(true);

    }

    /**
     * Collects the permissions from the array below that are not yet granted and requests only
     * those, all in one request with code 123. When every one is already granted, no request is
     * made.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.INTERNET,
                Manifest.permission.DELETE_CACHE_FILES,
                Manifest.permission.CLEAR_APP_CACHE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_DELETE_PACKAGES,
                Manifest.permission.PACKAGE_USAGE_STATS,
                Manifest.permission.KILL_BACKGROUND_PROCESSES,            //杀掉后台进程
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,

        };

        //逐个判断你要的权限是否已经通过
        ArrayList<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        //有权限没有通过，需要申请
        String[] lackedPermissions = new String[mPermissionList.size()];
        if (!mPermissionList.isEmpty()) {
            //请求权限方法
            ActivityCompat.requestPermissions(MainActivity.this, mPermissionList.toArray(lackedPermissions), 123);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
