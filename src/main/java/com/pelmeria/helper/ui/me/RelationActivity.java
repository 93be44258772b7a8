/*
 * Contact screen that shows the QQ number and business contact passed as the intent extras "qq"
 * and "business". Tapping clear_cache_tv hands that same QQ extra to CodeUtil.jumpToQQ.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.util.CodeUtil;

public class RelationActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.business_tv)
    TextView business_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initData() {
        mTitle.setText("联系我们");
        // A missing extra returns null, which string concatenation prints as the text "null" after
        // the label.
        one_tv.setText("联系客服： QQ " + getIntent().getStringExtra("qq"));
        business_tv.setText("商务合作 ：" + getIntent().getStringExtra("business"));
    }

    @OnClick({R.id.title_layout_back, R.id.clear_cache_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.clear_cache_tv:
                CodeUtil.jumpToQQ(RelationActivity.this, getIntent().getStringExtra("qq"));
                break;
        }
    }

}
