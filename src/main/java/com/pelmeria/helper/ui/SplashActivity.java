/*
 * Starts the app by activating the device, then decides where to go next. initData builds the
 * presenter, the device id and the QQSplash, then calls login(). The server's answer comes back
 * through newDatas or showLoadFailMsg. newDatas stores the user, then does one of three things:
 * shows the consent dialog, opens MainActivity after a delay, or calls getAdvertising.
 * getAdvertising picks an ad splash by platform number, and may first ask for runtime permissions;
 * onRequestPermissionsResult then resumes QQSplash or sends the user to system settings.
 */
package com.pelmeria.helper.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmeria.helper.MainActivity;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.ActivateBean;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.constant.ChatApi;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.home.present.SplashPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinSplash;
import com.pelmeria.helper.qqunion.QQSplash;
import com.pelmeria.helper.ui.web.CommonWebViewActivity;
import com.pelmeria.helper.util.ClipBoardUtil;
import com.pelmeria.helper.util.RomUtils;
import com.pelmeria.helper.util.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class SplashActivity extends BaseActivity implements BaseView<ActivateBean> {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Built once in initData around mSplashContainer so it can be started later, either from
     * getAdvertising or after permissions are granted.
     */
    QQSplash qqSplash;
    SplashPresentImpl splashPresent;
    @BindView(R.id.tautology)
    Button tautology;
    private ObjectAnimator animator;
    /**
     * Read once in initData and reused on every login() retry.
     */
    private String deviceNumber;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // The presenter and deviceNumber must be set before login() runs, because login() reads
        // both.
        splashPresent = new SplashPresentImpl(this, this);
        deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());

        qqSplash = new QQSplash(this, mSplashContainer);
        login();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the activation request from device details. The result arrives asynchronously in
     * newDatas on success or in showLoadFailMsg on failure.
     */
    private void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("brand", RomUtils.getRomInfo().getName());
        params.put("deviceNumber", deviceNumber);
        //获取邀请码
        if (ClipBoardUtil.paste().length() >= 8 && ClipBoardUtil.paste().length() <= 15) {
            // Clipboard text is sent as an invite code only when its length is between 8 and 15
            // inclusive. For example, a 10-character code is sent, while 7 or 16 characters are
            // ignored.
            params.put("inviteCode", ClipBoardUtil.paste());
        }
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("phoneType", "Android");
        params.put("systemVersion", android.os.Build.VERSION.RELEASE);
        splashPresent.login(ParamUtil.getParam(params));

    }


    /**
     * The device could not be activated: says why and offers a retry, since the next screens need
     * the activated user.
     */
    @Override
    public void showLoadFailMsg(Throwable msg) {
        Toast.makeText(this, msg.getMessage(), Toast.LENGTH_SHORT).show();
        // The retry button hides itself before calling login(), so a second failure makes it
        // visible again. Each failure installs a fresh listener in place of the old one.
        tautology.setVisibility(View.VISIBLE);
        tautology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tautology.setVisibility(View.GONE);
                login();
            }
        });
    }

    @Override
    public void newDatas(ActivateBean userBean) {
        // Kept in a static field for later screens. The numeric user id is also saved as a string.
        MyApplication.userBean = userBean;
        SharedPreferenceHelper.saveUserID(this, userBean.getUserId() + "");

        // A value of 0 means the consent dialog has not been accepted yet; the accept button
        // stores 1, so later launches take the else branch.
        if (SharedPreferenceHelper.getDialog() == 0) {
            // Only the channel ids listed here get the consent dialog on first run; every other
            // channel goes straight to the stepSwitch check below.
            if (ChatApi.channelid.equals("9005") || ChatApi.channelid.equals("9006") || ChatApi.channelid.equals("9007") || ChatApi.channelid.equals("9013") || ChatApi.channelid.equals("9010") || ChatApi.channelid.equals("9001")) {

                // With stepSwitch 0 the consent dialog replaces the direct jump to MainActivity;
                // any other value fetches an ad instead.
                if (userBean.getStepSwitch() == 0) {
                    showCompanyInviteDialog();
                } else {
                    if (userBean.getStepSwitch() == 0) {
                        //启动主页
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        }, 1000);
                    } else {
                        getAdvertising(userBean.getUserId() + "");
                    }
                }

            } else {
                // stepSwitch 0 opens MainActivity after 1000 ms, posted on the decor view; any
                // other value asks the server which ad to show.
                if (userBean.getStepSwitch() == 0) {
                    //启动主页
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
                } else {
                    getAdvertising(userBean.getUserId() + "");
                }
            }

        } else {
            // Same choice as above once consent has been given: 0 opens MainActivity after 1000
            // ms, otherwise an ad is fetched.
            if (userBean.getStepSwitch() == 0) {
                //启动主页
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 1000);
            } else {
                getAdvertising(userBean.getUserId() + "");
            }
        }
    }

    private void showCompanyInviteDialog() {
        // Full-screen, non-cancellable consent dialog with two tappable document titles, a decline
        // button and an accept button.
        final Dialog invitefriend = new Dialog(mActivity, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.set_gold_alert_item2, null);
        invitefriend.setContentView(relativeLayout);

        TextView content = invitefriend.findViewById(R.id.content_tv);
        // The text must contain at least one 《…》 pair, because indexOf returning -1 would give an
        // invalid span range. The first pair links to the user agreement and the last pair to the
        // privacy policy; the +1 makes the closing 》 part of the span. With a single pair, both
        // spans cover the same range.
        SpannableString spannableString = new SpannableString(content.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), content.getText().toString().indexOf("《"), content.getText().toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                // Channel 9001 opens its own agreement asset; every other channel opens the
                // default one.
                if (ChatApi.channelid.equals("9001")) {
                    intent.putExtra("url", "file:///android_asset/user_agreement2.html");
                    intent.putExtra("title", "用户协议");
                } else {
                    intent.putExtra("url", "file:///android_asset/user_agreement.html");
                    intent.putExtra("title", "用户协议");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline a ClickableSpan draws by default, so the link shows only
                // its red colour.
                ds.setUnderlineText(false);
            }
        }, content.getText().toString().indexOf("《"), content.getText().toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.RED), content.getText().toString().lastIndexOf("《"), content.getText().toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                // Channels 9010 and 9001 each open a separate privacy asset; all others share
                // agreement_private2.
                if (ChatApi.channelid.equals("9010")) {
                    intent.putExtra("url", "file:///android_asset/agree_private.html");
                    intent.putExtra("title", "隐私政策");
                } else if (ChatApi.channelid.equals("9001")) {
                    intent.putExtra("url", "file:///android_asset/agree_private3.html");
                    intent.putExtra("title", "隐私政策");
                } else {
                    intent.putExtra("url", "file:///android_asset/agree_private2.html");
                    intent.putExtra("title", "隐私政策");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, content.getText().toString().lastIndexOf("《"), content.getText().toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the tapped span from flashing a background colour.
        content.setHighlightColor(getResources().getColor(R.color.transparency));
        content.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());


        TextView content1 = invitefriend.findViewById(R.id.content_tv1);
        // The extra text is hidden by default and shown only for channel 9010.
        if (ChatApi.channelid.equals("9010")) {
            content1.setVisibility(View.VISIBLE);
        }

        //拒绝按钮
        invitefriend.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the splash without saving the flag, so the dialog appears again
                // on the next launch.
                finish();
                invitefriend.dismiss();
            }
        });
        //同意按钮
        invitefriend.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving 1 makes getDialog() non-zero, so later launches skip the dialog. This
                // path goes to MainActivity after 3000 ms and never requests an ad.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                //启动主页
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }, 3000);
                invitefriend.dismiss();
            }
        });

        Window dialogWindow = invitefriend.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值


        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;// 高度
        dialogWindow.setAttributes(lp);
        // Colour 0 is fully transparent, so only the inflated layout is visible over the splash.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Back and outside taps are ignored, so the user must press one of the two buttons.
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);
        invitefriend.show();
    }

    /**
     * Finishing the splash keeps the Back button from returning to it.
     */
    private void goToMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }


    /**
     * Asks the server which ad platform to use for ad place 1. A value of 0 opens MainActivity
     * after 1000 ms, 1 shows PangolinSplash in the container, and 2 shows QQSplash. Any other
     * value does nothing, and a network error opens MainActivity at once.
     */
    private void getAdvertising(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("adPlaceId", 1);
        params.put("userId", userId);
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //启动主页
                goToMainActivity();
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform() == 0) {
                    //启动主页
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
                } else if (bean.getAdPlatform() == 1) {
                    new PangolinSplash(SplashActivity.this, mSplashContainer);
                } else if (bean.getAdPlatform() == 2) {
                    // Runtime permissions exist only from API 23, so older devices start QQSplash
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkAndRequestPermission();
                    } else {
                        qqSplash.starte();
                    }
                }
            }
        });
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted out of the three checked, so an already
        // granted one is never requested again.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            qqSplash.starte();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is matched in onRequestPermissionsResult, which decides whether
            // QQSplash starts.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false on the first denied result. An empty array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, leads to the else branch: a toast, the app's
        // system settings page, and finishing the splash.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            qqSplash.starte();
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI makes the settings screen open this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 闪屏页拦截 Home 键
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
