/*
 * Shows a static description page with a fixed title and closes when the back button is tapped.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;

public class Description2Activity extends BaseActivity {

    /**
     * Title text view, set once in initData.
     */
    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description2;
    }

    @Override
    protected void initData() {
        mTitle.setText("活动说明");

    }
    @OnClick(R.id.title_layout_back)
    void OnClick(View view){
        switch (view.getId()){
            case R.id.title_layout_back:

                finish();
                break;
        }
    }
}
