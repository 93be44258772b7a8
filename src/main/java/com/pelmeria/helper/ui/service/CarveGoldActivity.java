/*
 * Shows up to five user avatars as tiles; tapping one plays a reward video, and closing the video
 * claims coins tied to that user. initData starts the list request through getCarveGold. When the
 * user's step switch is 1, it also builds a PangolinIncentiveVideo player and a QQIncentiveVideo
 * player. A tap stores the tile's uid, then getAdvertising asks the server which player to start.
 * Closing either video calls getAddCarve with that uid, which shows the awarded coins in a dialog
 * and reloads the list. The uid field carries state from the tap to the later close callback, so
 * it must be set before any video starts.
 */
package com.pelmeria.helper.ui.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.CarveBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class CarveGoldActivity extends BaseActivity {
    @BindView(R.id.title_iv_right)
    TextView title_iv_right;

    /**
     * Five tile containers in fixed order: tile i shows list entry i, and its avatar goes into
     * imageViews entry i.
     */
    @BindViews({R.id.carve_one_layout, R.id.carve_two_layout, R.id.carve_three_layout, R.id.carve_four_layout, R.id.carve_five_layout})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.carve_one_iv, R.id.carve_two_iv, R.id.carve_three_iv, R.id.carve_four_iv, R.id.carve_five_iv})
    List<ImageView> imageViews;


    /**
     * Latest entries from the server, replaced on each non-empty reply; OnClick reads it by tile
     * index.
     */
    List<CarveBean.CarveUserBean> list;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;


    /**
     * Entry id of the last tapped tile, set in OnClick before a video starts and read by the close
     * callbacks; it stays 0 until a tile is tapped.
     */
    private int uid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carve_gold;
    }

    @Override
    protected void initData() {

        // The request is asynchronous, and its onNext uses list and the players that are set up
        // below.
        getCarveGold();

        list = new ArrayList<>();

        // The players exist only when the step switch is 1; otherwise both fields stay null.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945719163", 1, new PangolinIncentiveVideo.GiftRainListener() {

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    // Claims the reward for the entry stored when the tile was tapped.
                    getAddCarve(uid + "");
                }

                @Override
                public void onVideoError() {
                    // When this player fails, the QQ player is started instead, so a video can
                    // still lead to a claim.
                    qqIncentiveVideo.start();
                }
            });

            qqIncentiveVideo = new QQIncentiveVideo("1061954088153530", this, new QQIncentiveVideo.GiftRainListener() {

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    getAddCarve(uid + "");
                }
            });
        }
    }

    /**
     * Sends the saved user id. The reply hides all tiles, then shows one tile for each returned
     * entry, loading its avatar from the base URL joined with the avatar path. For example, with
     * three entries tiles 0 to 2 become visible and tiles 3 and 4 stay hidden. The reply also
     * writes the coin total into the title's right-hand text.
     */
    private void getCarveGold() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(CarveGoldActivity.this));
        HttpData.getInstance().getCarveGold(ParamUtil.getParam(map), new Observer<CarveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CarveBean carveBean) {
                // Preloads a video on both networks on every refresh, so one is ready for the next
                // tap. The players exist only when the step switch is 1.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    pangolinIncentiveVideo.loadAd("945719163", 1);
                    qqIncentiveVideo.loadAD("1061954088153530");
                }

                // Hides every tile first, so tiles left from an earlier, longer list do not stay
                // visible.
                for (int i = 0; i < linearLayouts.size(); i++) {
                    linearLayouts.get(i).setVisibility(View.GONE);
                }

                // On an empty reply every tile stays hidden, and list keeps its earlier contents.
                if (carveBean.getCarveUserList().size() == 0) {
                    for (int i = 0; i < linearLayouts.size(); i++) {
                        linearLayouts.get(i).setVisibility(View.GONE);
                    }
                } else {
                    list.clear();
                    list.addAll(carveBean.getCarveUserList());
                    // Entry i fills tile i, so the reply must hold no more entries than the five
                    // tiles.
                    for (int i = 0; i < list.size(); i++) {
                        linearLayouts.get(i).setVisibility(View.VISIBLE);
                        Glide.with(CarveGoldActivity.this)
                                .load(MyApplication.userBean.getBaseurl() + list.get(i).getAvatar())
                                .centerCrop()
                                .placeholder(R.mipmap.item_new_person_defult)
                                .into(imageViews.get(i));
                    }
                }

                title_iv_right.setText(carveBean.getCoin() + "");
            }
        });

    }

    /**
     * The back button closes the screen. Each tile, one through five, takes the uid of list entry
     * 0 through 4 and then requests ad place 29.
     */
    @OnClick({R.id.title_layout_back, R.id.carve_one_layout, R.id.carve_two_layout, R.id.carve_three_layout, R.id.carve_four_layout, R.id.carve_five_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;

            case R.id.carve_one_layout:
                uid = list.get(0).getUid();
                getAdvertising(29);
                break;

            case R.id.carve_two_layout:
                uid = list.get(1).getUid();
                getAdvertising(29);
                break;

            case R.id.carve_three_layout:
                uid = list.get(2).getUid();
                getAdvertising(29);
                break;

            case R.id.carve_four_layout:
                uid = list.get(3).getUid();
                getAdvertising(29);
                break;

            case R.id.carve_five_layout:
                uid = list.get(4).getUid();
                getAdvertising(29);
                break;
        }
    }

    /**
     * Claims coins for entry uid on behalf of the saved user. On reply it shows the amount and
     * refreshes the list, and that refresh also preloads the next videos.
     */
    private void getAddCarve(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("userId", SharedPreferenceHelper.getUerID(CarveGoldActivity.this));
        HttpData.getInstance().getAddCarve(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean goldBean) {
                showAlerta(goldBean.getGetCoin());
                getCarveGold();
            }
        });

    }

    /**
     * Shows the awarded coins in a full-screen dialog. Back presses and outside touches are turned
     * off, so only the ok button closes it.
     */
    private void showAlerta(int coin) {

        final Dialog cache_window = new Dialog(CarveGoldActivity.this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_carve_gold_layout, null);
        cache_window.setContentView(layout);
        TextView textView = cache_window.findViewById(R.id.item_gold);
        textView.setText(coin + "");
        cache_window.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cache_window.dismiss();
            }
        });

        Window window = cache_window.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is drawn
        // over the screen.
        window.setBackgroundDrawable(new ColorDrawable(0));

        cache_window.setCancelable(false);
        cache_window.setCanceledOnTouchOutside(false);
        cache_window.show();
    }


    /**
     * Asks the server which platform serves this ad place. A value of 1 starts the
     * PangolinIncentiveVideo player and 2 starts the QQ player; any other value plays nothing, so
     * no claim follows.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(CarveGoldActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });

    }
}
