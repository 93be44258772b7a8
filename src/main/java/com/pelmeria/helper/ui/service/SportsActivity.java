/*
 * Shows a daily exercise screen: a picture chosen by the user's sex and sport, a time and calorie
 * line, a list of sports, and up to three coin slots that may each count down until they can be
 * claimed. initData wires a SportsPresent whose callbacks (newDatas and the three onSuccess
 * variants) drive the screen, and each success callback ends by calling getSports so that newDatas
 * redraws from server data. Claiming a slot stores its index in gold_type, asks the server which
 * ad platform to use, and plays a rewarded video. When that video closes, getSportsGather is sent
 * for that slot's sportsId. The countdown timers live in countDownTimers and are cancelled on each
 * redraw and in onDestroy.
 */
package com.pelmeria.helper.ui.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.SportsAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.SportsBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.mvp.task.present.SportsPresent;
import com.pelmeria.helper.mvp.task.view.SportsView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.me.InviteFriendsActivity;
import com.pelmeria.helper.util.AnimationUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.superluo.textbannerlibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class SportsActivity extends BaseActivity implements SportsView, SportsAdapter.OnItemClickListener {

    SportsAdapter adapter;

    @BindView(R.id.sports_sex_iv)
    ImageView gifImageView;
    @BindView(R.id.sports_sex_iv2)
    ImageView gifImageView2;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sports_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.sports_calorie_tv)
    TextView sports_calorie_tv;
    /**
     * Holds the choice made in the sex dialog and is sent by its OK button; newDatas sets it to 1
     * before opening the dialog, so confirming without tapping an option sends 1.
     */
    private  int sex;

    SportsPresent sportsPresent;

    @BindViews({R.id.gold_layout_1,R.id.gold_layout_2,R.id.gold_layout_3})
    List<RelativeLayout> relativeLayouts;

    @BindViews({R.id.gold_1,R.id.gold_2,R.id.gold_3})
    List<TextView> textViews;

    @BindViews({R.id.gold_time_1,R.id.gold_time_2,R.id.gold_time_3})
    List<TextView> mTimes;
    /**
     * One timer per slot whose status is 2, kept so that newDatas and onDestroy can cancel them.
     */
    List<CountDownTimer> countDownTimers = new ArrayList<>();


    /**
     * Copy of the latest sportsApplyList; positions 0, 1 and 2 back gold slots 1, 2 and 3, and
     * both the click handler and the ad close callbacks read status and sportsId from it by that
     * index.
     */
    List<SportsBean.SportsApplyListBean> listBeans=new ArrayList<>();
    /**
     * Routes the six bound clicks. For a coin slot, gold_type is set before the status check so
     * the ad callbacks later know which entry to claim; status 2 shows a tip and requests no ad,
     * any other status calls getAdvertising with place id 21.
     */
    @OnClick({R.id.gold_layout_1, R.id.gold_layout_2,R.id.gold_layout_3,R.id.sports_invite_friends,R.id.sports_rule,R.id.title_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.gold_layout_1:
                // An empty list means nothing has loaded yet, so the tap does nothing.
                if (listBeans.size()>0){
                    gold_type=1;
                    if (listBeans.get(0).getStatus()==2){
                        ToastUtil.showTip("领取时间未到");
                        return;
                    }
                    getAdvertising(21);
                }

                break;
            case R.id.gold_layout_2:
                if (listBeans.size()>0) {
                    gold_type=2;
                    if (listBeans.get(1).getStatus()==2){
                        ToastUtil.showTip("领取时间未到");
                        return;
                    }
                    getAdvertising(21);
                }

                break;
            case R.id.gold_layout_3:
                if (listBeans.size()>0) {
                    gold_type=3;
                    if (listBeans.get(2).getStatus()==2){
                        ToastUtil.showTip("领取时间未到");
                        return;
                    }
                    getAdvertising(21);
                }

                break;
            case R.id.sports_rule:
                showRule();
                break;
            case R.id.sports_invite_friends:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            // The title bar acts as back and closes the screen.
            case R.id.title_layout:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports;
    }
    /**
     * 1, 2 or 3 for the last tapped slot; while it is still 0 the ad close callbacks claim
     * nothing.
     */
    private int gold_type;

    @Override
    protected void initData() {
        // Registered for ExceptionEvent here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The presenter must exist before getSports, which uses it for the first load.
        sportsPresent = new SportsPresent(this);
        adapter = new SportsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        getSports();
        adapter.setOnItemClickListener(this);

        // Both ad wrappers share the same close handler: when the video closes, the sportsId of
        // the slot recorded in gold_type is claimed through getSportsGather, whose reply reloads
        // the screen.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (gold_type==1){
                    getSportsGather(listBeans.get(0).getSportsId());
                }else if (gold_type==2){
                    getSportsGather(listBeans.get(1).getSportsId());
                }else if (gold_type==3){
                    getSportsGather(listBeans.get(2).getSportsId());
                }

            }

            @Override
            public void onVideoError() {
                // If the Pangolin video fails, the QQ video is played instead, and its own close
                // callback then makes the claim.
                qqIncentiveVideo.start();
            }

            @Override
            public void onVideoComplete() {

            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (gold_type==1){
                    getSportsGather(listBeans.get(0).getSportsId());
                }else if (gold_type==2){
                    getSportsGather(listBeans.get(1).getSportsId());
                }else if (gold_type==3){
                    getSportsGather(listBeans.get(2).getSportsId());
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Rebuilds the screen from a fresh SportsBean. The previous timers are cancelled first so an old
     * countdown can't write to a slot label or trigger another reload.
     */
    @Override
    public void newDatas(SportsBean bean) {
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        countDownTimers.clear();

        // Both image views are cleared first because only one of them is filled below; otherwise a
        // picture from an earlier load could stay beside the new one.
        gifImageView.setBackgroundResource(0);
        gifImageView.setImageResource(0);
        gifImageView2.setBackgroundResource(0);
        gifImageView2.setImageResource(0);
        // A sex of 0 means none is set yet: the dialog asks for one, and confirming it leads to a
        // reload through a success callback.
        if (bean.getSex()==0){
            sex=1;
            showUpdateSex();
        }

        // With no sport image, a built-in picture is chosen by sex 1 or 2; with an image, its path
        // is appended to the user's base URL.
        if (TextUtils.isEmpty(bean.getSportImg())){
            if (bean.getSex()==1){
                gifImageView.setBackgroundResource(R.mipmap.sports_sex);
            }else  if (bean.getSex()==2){
                gifImageView.setBackgroundResource(R.mipmap.sports_sex_girl);
            }
        }else {

            // Sports 2, 3 and 4 go into the first view, cropped to 57 by 180 dp; any other id goes
            // into the second view at its own size.
            if (bean.getSportsId()==4||bean.getSportsId()==3||bean.getSportsId()==2){
                Glide.with(this).load(MyApplication.userBean.getBaseurl()+bean.getSportImg()).centerCrop().override(DisplayUtils.dip2px(this,57),DisplayUtils.dip2px(this,180)).into(gifImageView);
            }else {
                Glide.with(this).load(MyApplication.userBean.getBaseurl()+bean.getSportImg()).into(gifImageView2);
                gifImageView.setBackgroundResource(0);
            }



        }
        time.setText("每日活动时间"+bean.getTime()+"\r\r\r运动完即可领取金币哦~");
        sports_calorie_tv.setText("卡路里:"+bean.getCalorie());
        adapter.loadData(bean.getSportsList());

        // The list is replaced rather than appended so that its indexes stay aligned with the
        // three slots.
        listBeans.clear();
        listBeans.addAll(bean.getSportsApplyList());

        // All slots start hidden and only those with a matching entry are shown, so an empty list
        // shows none.
        relativeLayouts.get(0).setVisibility(View.GONE);
        relativeLayouts.get(1).setVisibility(View.GONE);
        relativeLayouts.get(2).setVisibility(View.GONE);
        if (bean.getSportsApplyList().size()>0){
            for (int i=0;i<bean.getSportsApplyList().size();i++){
                // A list longer than three returns on the first pass, so no slot is shown and no
                // timer starts; lists of one to three fill the slots in order.
                if (bean.getSportsApplyList().size()>3){
                    return;
                }

                relativeLayouts.get(i).setVisibility(View.VISIBLE);

                AnimationUtil.floatAnim(relativeLayouts.get(i),100);

                textViews.get(i).setText(""+bean.getSportsApplyList().get(i).getCoin());
                  // Status 2 marks a slot still waiting: its label counts down from the entry's
                  // time in seconds, e.g. 90 becomes a 90000 ms timer showing about 01:30, and
                  // when it ends getSports reloads so the server can report the new status.
                  if (bean.getSportsApplyList().get(i).getStatus()==2){
                      mTimes.get(i).setVisibility(View.VISIBLE);
                      // The loop index is copied because the anonymous timer can only capture an
                      // effectively final variable.
                      int finalI = i;
                      countDownTimers.add(new CountDownTimer(bean.getSportsApplyList().get(i).getTime()*1000, 1000) {

                          @Override
                          public void onTick(long millisUntilFinished) {
                              mTimes.get(finalI).setText(convertSecToTimeString(millisUntilFinished/1000));
                          }
                          @Override
                          public void onFinish() {
                              getSports();
                          }
                      }.start());
                  }else {
                      mTimes.get(i).setVisibility(View.GONE);
                  }



            }
        }


    }

    /**
     * onSuccess and onSuccess1 use nothing from their BaseBean; both only reload the screen.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        getSports();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        getSports();
    }

    /**
     * The GoldBean is not read; the new state appears through the reload.
     */
    @Override
    public void onSuccess2(GoldBean bean) {
        ToastUtil.showTip("领取成功");
        getSports();
    }

     /**
      * Blocking dialog for choosing sex: each option sets sex and swaps which of the two looks
      * selected, and OK sends userId and sex through getUpdateSex and closes. Back and outside
      * taps are disabled, so OK is the only way out.
      */
     private  void  showUpdateSex(){
         final Dialog dialog = new Dialog(this, R.style.HelpDialog);
         LayoutInflater inflater = (LayoutInflater) getSystemService(
                 Context.LAYOUT_INFLATER_SERVICE);
         RelativeLayout root = (RelativeLayout) inflater.inflate(
                 R.layout.dialog_sports_update_sex_layout, null);
         dialog.setContentView(root);

         TextView item_man_tv = dialog.findViewById(R.id.item_man_tv);
         TextView item_girl_tv = dialog.findViewById(R.id.item_girl_tv);


         item_man_tv .setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 sex=1;
                 item_man_tv.setBackgroundResource(R.drawable.shape_item_bule);
                 item_man_tv.setTextColor(getResources().getColor(R.color.white));
                 item_girl_tv.setBackgroundResource(R.drawable.shape_white_gray);
                 item_girl_tv.setTextColor(Color.parseColor("#0088FF"));
             }
         });
         item_girl_tv .setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 sex=2;
                 item_girl_tv.setBackgroundResource(R.drawable.shape_item_bule);
                 item_girl_tv.setTextColor(getResources().getColor(R.color.white));
                 item_man_tv.setBackgroundResource(R.drawable.shape_white_gray);
                 item_man_tv.setTextColor(Color.parseColor("#0088FF"));
             }
         });

         dialog.findViewById(R.id.item_ok).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Map<String, Object> map = new HashMap<>();
                 map.put("userId", SharedPreferenceHelper.getUerID(SportsActivity.this));
                 map.put("sex", sex);
                 sportsPresent.getUpdateSex(ParamUtil.getParam(map));
                 dialog.dismiss();
             }
         });

         // The window is made to match the parent in both directions.
         Window dialogWindow = dialog.getWindow();
         WindowManager.LayoutParams lp = dialogWindow.getAttributes();
         // The transparent window background lets the layout's own shapes show through.
         lp.width = WindowManager.LayoutParams.MATCH_PARENT;
         lp.height = WindowManager.LayoutParams.MATCH_PARENT;
         dialogWindow.setAttributes(lp);
         dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);
         dialog.show();
     }


    /**
     * Full-screen rule dialog; back and outside taps are disabled, so tapping anywhere on its root
     * view is what closes it.
     */
    private  void  showRule(){
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout root = (RelativeLayout) inflater.inflate(
                R.layout.dialog_sports_rule_layout, null);
        dialog.setContentView(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * 将秒数转化为分:秒格式（不含小时部分）
     * @param seconds
     * @return 返回mm:ss格式
     */
    public static String convertSecToTimeString(long seconds) {

        // Whole hours are dropped: 3725 seconds gives 3725 % 3600 = 125, that is 2 minutes and 5
        // seconds, "02:05"; likewise 3600 shows "00:00".
        long second = seconds % 3600;
        long minute = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Network errors arrive on the main thread through EventBus; the message is shown and any
     * loading dialog is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent exceptionEvent) {
        ToastUtil.showTip(exceptionEvent.getMessage());
        dismissLoadingDialog();
    }

    /**
     * Each request builds a map holding the stored user id, passes it through ParamUtil.getParam
     * to the presenter, and gets its result back through the SportsView callbacks.
     */
    private void getSports() {
        Map<String, Object> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        sportsPresent.getSports(ParamUtil.getParam(map));
    }
    /**
     * Called from the adapter's item click with that sport's id.
     */
    private void getSportsApply(int sportsId) {
        Map<String, Object> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("sportsId", sportsId);
        sportsPresent.getSportsApply(ParamUtil.getParam(map));
    }
    /**
     * Claims the slot's reward once the video has closed.
     */
    private void getSportsGather(int sportsId) {
        Map<String, Object> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("sportsId",sportsId );
        sportsPresent.getSportsGather(ParamUtil.getParam(map));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Timers are cancelled so that none can call getSports after the screen is gone.
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
    }

    /**
     * Asks the server which platform serves this ad place: 1 plays the Pangolin video, 2 plays the
     * QQ one, and any other value plays nothing. onError does nothing, so a failed request leads
     * to no video and no claim.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new rx.Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
    /**
     * Created in initData; the close callback of each claims the slot held in gold_type.
     */
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    @Override
    public void onItemClick(int sportsId) {
        getSportsApply(sportsId);
    }
}
