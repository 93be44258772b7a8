/*
 * Lets the user bind an invite code and, when the logged-in user's step switch is 1, shows a
 * banner ad under the form. initData creates the presenter, may request ad placement 18, and
 * recolours the submit button. A submit click puts the stored user id and the typed code in a map
 * and passes it to AddCodePresentImpl.index; the presenter reports back through the BaseView
 * callbacks, and only newDatas does anything visible. The ad request goes through HttpData to an
 * Rx Observer whose onNext picks a banner class from the platform number in the response.
 */
package com.pelmeria.helper.ui.me;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.me.present.AddCodePresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner;
import com.pelmeria.helper.qqunion.QQNativeBanner;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.view.CodeEditText;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * The BindView fields are assigned by AddCodeActivity_ViewBinding from the activity's decor view,
 * and OnClick is reached through the listeners it installs.
 */
public class AddCodeActivity extends BaseActivity implements BaseView<BaseBean> {
    AddCodePresentImpl addCodePresent;

    @BindView(R.id.add_code)
    CodeEditText codeEditText;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.add_submit)
    TextView textView;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    PangolinBanner pangolinBanner;
    QQNativeBanner qqNativeBanner;
    int layout = 0;

    @Override
    protected void initData() {
        mTitle.setVisibility(View.GONE);
        // The activity is passed twice, as context and as the BaseView that receives results.
        // OnClick calls addCodePresent.index without a null check, so this must run before any
        // submit click is handled.
        addCodePresent = new AddCodePresentImpl(this, this);
        // Ad placement 18 is requested only when stepSwitch equals 1; for any other value the
        // express container stays empty.
        if (MyApplication.userBean.getStepSwitch()==1)
            getAdvertising(18);

        // The cast requires the button background to be a GradientDrawable shape; fill and 1-pixel
        // stroke are set to the same blue, so the border does not show as a separate colour.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setColor(Color.parseColor("#0088FF"));
        drawable.setStroke(1, Color.parseColor("#0088FF"));

    }

    @OnClick({R.id.title_layout_back, R.id.add_submit})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.add_submit:
                // The text is tested without trimming, so a code made only of spaces passes this
                // check and is sent.
                if (TextUtils.isEmpty(codeEditText.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "邀请码为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // With no user loaded the click does nothing and shows no message.
                if (MyApplication.userBean == null)
                    return;
                // The code is sent exactly as typed, together with the user id read from
                // SharedPreferenceHelper; ParamUtil.getParam converts the map before the presenter
                // receives it.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("inviteCode", codeEditText.getText().toString());
                addCodePresent.index(ParamUtil.getParam(map));
                break;
        }
    }

    @Override
    public void newDatas(BaseBean baseBean) {
        ToastUtil.showTip("绑定成功");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_code;
    }

    // Loads a banner ad from the platform chosen by the server
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // onCompleted and onError are empty, so a failed ad request leaves the container blank
        // without any message.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // Platform 1 builds a PangolinBanner inside the container, and the new object is
                // not kept in a field. Platform 2 keeps the QQNativeBanner in qqNativeBanner and
                // then calls refreshAd. Any other platform value shows nothing.
                if (advertisingBean.getAdPlatform() == 1) {
                    new PangolinBanner(AddCodeActivity.this, 0, mExpressContainer, "PANGOLIN_AD_SLOT_ID");
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqNativeBanner = new QQNativeBanner(AddCodeActivity.this, mExpressContainer);
                    qqNativeBanner.refreshAd("QQ_AD_POS_ID");
                }
            }
        });
    }
}
