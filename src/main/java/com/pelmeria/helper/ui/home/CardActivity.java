/*
 * Builds the daily check-in screen: initView wires a four-column grid to HomeCardAdapter, asks
 * CardPresentImpl for the user's card data and, when the logged-in user's step switch is 1,
 * requests an ad slot. The presenter answers through the CardView callbacks, and only newDatas
 * acts on them. It fills the grid with the target list, the banner with images and card_iv with
 * the recommended target's icon. Banner taps are routed by the tapped target's type to
 * WaterClockActivity or TargetCardActivity. MyApplication.userBean must be set: without it no card
 * request is sent, and newDatas reads its base url for every image.
 */
package com.pelmeria.helper.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.HomeCardAdapter;
import com.pelmeria.helper.adapter.Image2Adapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.CardPresentImpl;
import com.pelmeria.helper.mvp.task.view.CardView;
import com.pelmeria.helper.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner;
import com.pelmeria.helper.qqunion.QQNativeBanner;
import rx.Observer;

public class CardActivity extends BaseActivity implements CardView {
    /**
     * Built in initView with this activity as its CardView, so results come back through newDatas;
     * index() must run only after it is assigned.
     */
    CardPresentImpl cardPresent;
    @BindView(R.id.card_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.card_banner)
    Banner banner;
    HomeCardAdapter homeCardAdapter;
    @BindView(R.id.card_iv)
    ImageView card_iv;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;

    /**
     * Image URLs for the banner; newDatas fills it in both branches, but the banner receives it
     * only in the empty-list case, where it holds the bundled mipmap URI.
     */
    List<String> mImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initView() {
        title_tv_title.setText("每日打卡");
        cardPresent = new CardPresentImpl(this);
        homeCardAdapter = new HomeCardAdapter(this);
        // Four targets per row; nested scrolling is turned off so the grid does not scroll on its
        // own inside its scrolling parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeCardAdapter);
        index();

        // The ad request needs a user whose step switch equals 1; 17 is sent to the server as the
        // adPlaceId.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            getAdvertising(17);
        }

    }

    /**
     * Sends the card request keyed by the stored user id, wrapped by ParamUtil.getParam; with no
     * userBean it returns early and newDatas never runs.
     */
    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", SharedPreferenceHelper.getUerID(this));
        cardPresent.getHomeCard(ParamUtil.getParam(paramMap));
    }

    /**
     * The progress, failure and onSuccess callbacks are empty, so a failed load leaves the grid
     * and banner blank with no message.
     */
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
    public void onSuccess(GoldBean data) {

    }

    /**
     * Fills the grid from getTargetList, builds the banner images, attaches a click router and
     * loads the recommended icon; it dereferences userBean and getRecTarget, so both must be
     * non-null here.
     */
    @Override
    public void newDatas(CardBean data) {
        homeCardAdapter.loadData(data.getTargetList());
        if (data.getBannerList().size() > 0) {
            for (int i = 0; i < data.getBannerList().size(); i++) {
                // Each URL is the user's base url with the icon path appended, for example base
                // url B and icon a.png give Ba.png.
                mImages.add(MyApplication.userBean.getBaseurl() + data.getBannerList().get(i).getIcon());
            }
        } else {
            // With an empty banner list the banner shows a bundled mipmap URI instead.
            mImages.add("android.resource://" + getPackageName() + "/mipmap/card_banner");
        }
        // The adapter uses the same emptiness test as the loop above. An empty list binds mImages
        // through a Glide-loading BannerImageAdapter; otherwise Image2Adapter receives the
        // CardBean items themselves. The lifecycle observer ties the banner to this activity's
        // lifecycle.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(data.getBannerList().isEmpty() ? new BannerImageAdapter<String>(mImages) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                        Glide.with(holder.itemView).load(url).into(holder.imageView);
                    }
                } : new Image2Adapter(data.getBannerList(), this)).setOnBannerListener(new OnBannerListener() {
            // data is the item bound to the tapped page. Type 1 opens WaterClockActivity, types 2
            // to 8 open TargetCardActivity with a title and a type extra equal to the case number,
            // and any other type does nothing.
            @Override
            public void OnBannerClick(Object data, int position) {
                // The bundled page is no target and opens nothing.
                if (!(data instanceof CardBean.RecTargetBean)) return;
                CardBean.RecTargetBean recTargetBean = (CardBean.RecTargetBean) data;
                Intent intent = new Intent();
                switch (recTargetBean.getType()) {

                    case 1:
                        // Each branch goes on only when Utils.isFastClick() returns true;
                        // otherwise the tap is dropped before any activity starts.
                        if (!Utils.isFastClick()) {
                            return;
                        }
                        intent.setClass(CardActivity.this, WaterClockActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        if (!Utils.isFastClick()) {
                            return;
                        } //早起
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "早起打卡");
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 3:
                        if (!Utils.isFastClick()) {
                            return;
                        }  //早睡
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "早睡打卡");
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    case 4:
                        if (!Utils.isFastClick()) {
                            return;
                        } //晨跑
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "晨跑打卡");
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        break;
                    case 5:
                        if (!Utils.isFastClick()) {
                            return;
                        } //瑜伽
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "瑜伽练习");
                        intent.putExtra("type", 5);
                        startActivity(intent);
                        break;
                    case 6:
                        if (!Utils.isFastClick()) {
                            return;
                        } //每日学习
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "每日学习");
                        intent.putExtra("type", 6);
                        startActivity(intent);
                        break;
                    case 7:
                        if (!Utils.isFastClick()) {
                            return;
                        } //午休
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "午休打卡");
                        intent.putExtra("type", 7);
                        startActivity(intent);
                        break;
                    case 8:
                        if (!Utils.isFastClick()) {
                            return;
                        }//深蹲
                        intent.setClass(CardActivity.this, TargetCardActivity.class);
                        intent.putExtra("title", "深蹲练习");
                        intent.putExtra("type", 8);
                        startActivity(intent);
                        break;
                }
            }
        });
        // The recommended target's icon uses the same base-url prefix as the banner images.
        Glide.with(this).load(MyApplication.userBean.getBaseurl() + data.getRecTarget().getIcon()).into(card_iv);

    }

    /**
     * Bound through CardActivity_ViewBinding to the back layout; it closes the screen.
     */
    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                this.finish();
                break;
        }
    }

    /**
     * Requests the ad for the given place id and user; completion and errors are ignored, so a
     * failed request shows no ad.
     */
    private void getAdvertising(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", id);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // adPlatform 1 fills mExpressContainer, 2 fills mExpressContainer2, and any other
                // value leaves both containers empty.
                if (bean.getAdPlatform() == 1) {
                    new PangolinBanner(CardActivity.this, 0, mExpressContainer, "YOUR_PANGOLIN_BANNER_CODE_ID");
                } else if (bean.getAdPlatform() == 2) {
                    new QQNativeBanner(CardActivity.this, mExpressContainer2).refreshAd("YOUR_QQ_NATIVE_BANNER_POS_ID");
                }
            }
        });
    }

}
