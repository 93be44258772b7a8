/*
 * Sets the title bar, makes back finish the activity, and places one FriendFragment into
 * friend_container.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;

/**
 * 我邀请的好友: 放一个 FriendFragment. 从邀请好友页打开.
 */
public class FriendActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("我的好友");
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding only when the container is empty stops a second copy from stacking on the
        // fragment the system restores after the activity is recreated.
        if (getSupportFragmentManager().findFragmentById(R.id.friend_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.friend_container, FriendFragment.newInstance("我的好友", 1)).commit();
        }
    }
}
