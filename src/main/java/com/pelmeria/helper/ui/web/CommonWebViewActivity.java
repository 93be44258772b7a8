/*
 * Shows a page in a WebView under a title bar, with title and address read from the starting
 * intent; the back key steps back through page history before leaving.
 */
package com.pelmeria.helper.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;

/**
 * 网页: 标题栏 (返回) 加 WebView, 地址和标题来自 extra "url" 和 "title".
 */
public class CommonWebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned here, not at construction; onBackPressed reads it, so it relies on initData
        // having run.
        mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
