/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId, binds annotated views
 * with ButterKnife, then calls initView and initData, which subclasses override. It also owns one
 * loading dialog, which DialogUtil creates and the methods here show, relabel and dismiss.
 * onDestroy releases both the dialog and the view bindings.
 */
package com.pelmeria.helper.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeria.helper.R;
import com.pelmeria.helper.util.DialogUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类: 设置布局, 绑定控件, 然后 initView() 和 initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before binding, or ButterKnife finds no views. initView and
        // initData run after binding so they can use the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    public void showLoadingDialog() {
        getDialogLoading(null);
    }

    public void dismissLoadingDialog() {
        stopAnimation();
    }

    //带文字的加载框
    public void getDialogLoading(String msg) {
        // A dialog that is already showing is reused and only relabeled, so repeated calls do not
        // stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtil.showLoadingDialog(this);
        }
        setText(msg);
    }

    /**
     * A null message leaves the dialog's current text as it is, which is what showLoadingDialog
     * relies on.
     */
    public void setText(String msg) {
        if (loadingDialog != null && msg != null) {
            ((TextView) loadingDialog.findViewById(R.id.loading_text)).setText(msg);
        }
    }

    public void stopAnimation() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even when nothing was dismissed, so the next show call builds a
        // new dialog.
        loadingDialog = null;
    }

    public float sp2px(Context context, float spValue) {
        // The result is not rounded to an int: 14sp at scaledDensity 3 gives 42.5.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    @Override
    protected void onDestroy() {
        stopAnimation();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
