package com.pelmeria.helper.ui;

import android.view.View;
import android.widget.TextView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;

/**
 * 清理, 加速, 优化完成后的结果页, 标题来自 extra "title".
 */
public class AdvertisingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_tv_title)).setText(title);
        ((TextView) findViewById(R.id.result_tv)).setText(title);
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
