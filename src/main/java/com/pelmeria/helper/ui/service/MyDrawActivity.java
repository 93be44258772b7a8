/*
 * Sets the title bar, makes back finish the activity, and adds one MyDrawFragment to
 * my_draw_container unless a restored one is already there.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;

/**
 * 我的抽奖: 放一个 MyDrawFragment.
 */
public class MyDrawActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_draw;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("我的抽奖");
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.my_draw_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.my_draw_container, new MyDrawFragment()).commit();
        }
    }
}
