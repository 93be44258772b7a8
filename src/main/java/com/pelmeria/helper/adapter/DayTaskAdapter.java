/*
 * Shows the list of daily tasks for a ServiceFragment, one row per ServiceBean.TaskListBean with
 * icon, title, description, coin reward and an action button. The button's text, background and
 * clickability follow the task status. A click on it either starts a screen, asks the fragment to
 * claim the reward through getTaskGather, or, for type 4, loads ads and calls getAdvertising. The
 * type-4 row's countdown state is kept across binds in shared fields: its duration comes from the
 * fragment's taskBean, not from the row's bean, and isAdvertTime decides whether a type-4 click is
 * accepted.
 */
package com.pelmeria.helper.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.ui.home.AccelerateActivity;
import com.pelmeria.helper.ui.home.FileClearActivity;
import com.pelmeria.helper.ui.home.PhoneCleaningActivity;
import com.pelmeria.helper.ui.me.InviteFriendsActivity;
import com.pelmeria.helper.ui.service.ServiceFragment;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.view.CountdownTextView;

import java.util.ArrayList;
import java.util.List;

public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.MyViewHolder> {

    /**
     * Becomes true when the fragment's time is zero or when the countdown finishes, and false when
     * a new countdown starts. The type-4 click only goes ahead while it is true.
     */
    private boolean isAdvertTime;

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1)
        ImageView gold_1;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_tip)
        TextView item_tip;
        @BindView(R.id.item_gold)
        TextView item_gold;

        @BindView(R.id.item_coin)
        TextView item_coin;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * At most one timer runs. It counts down the time of the index response in countedBean; a
     * type-4 bind of a newer response cancels it and starts its own.
     */
    CountDownTimer countDownTimer;
    /**
     * This is compared by reference, so a new response object restarts the countdown even when its
     * time equals the old one.
     */
    ServiceBean countedBean;
    /**
     * The button of the row that shows the box now, or null while that row is off screen. The
     * timer writes to it.
     */
    TextView boxButton;
    /**
     * The fragment supplies the activity for Glide and intents, the taskBean, the permission
     * check, getTaskGather and the ad loaders.
     */
    ServiceFragment mContext;
    List<ServiceBean.TaskListBean> mMyLiveList;

    public DayTaskAdapter(ServiceFragment context) {
        this.mContext = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * With isAppend false, the adapter keeps the given list object itself, so later appends add
     * into that same object. Either way, every row is redrawn.
     */
    public void notifyAdapter(List<ServiceBean.TaskListBean> holdList, boolean isAppend) {
        if (!isAppend) {
            this.mMyLiveList = holdList;
        } else {
            this.mMyLiveList.addAll(holdList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_task_layout, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // For a null entry, the holder keeps whatever it showed at its last bind.
        final ServiceBean.TaskListBean bean = mMyLiveList.get(position);
        if (bean != null) {

            // The icon URL is the user's base URL followed by the bean's icon path; the
            // placeholder shows until the image loads.
            Glide.with(mContext.getActivity()).load(MyApplication.userBean.getBaseurl() + bean.getIcon()).
                    centerCrop().placeholder(R.mipmap.item_new_person_defult).into(holder.gold_1);

            holder.item_title.setText(bean.getTitle());
            holder.item_tip.setText(bean.getDesc());
            // For example, a coin value of 20 shows "+20".
            holder.item_coin.setText("+" + bean.getCoin());

            if (bean.getType() == 4) {
                // This is set before the branches below, so the timer's ticks go to whichever
                // holder shows the type-4 row now, even after recycling.
                boxButton = holder.item_gold;
                // Zero seconds left means the box can be opened at once. Otherwise a countdown
                // runs for the remaining time; rebinding the same response keeps it running.
                if (mContext.taskBean.getTime() == 0) {
                    cancelTimer();
                    holder.item_gold.setText("开箱子");
                    isAdvertTime = true;
                } else if (countedBean == mContext.taskBean) {
                    if (isAdvertTime) {
                        holder.item_gold.setText("开箱子");
                    }
                } else {

                    // Recording the response and clearing the flag come before the new timer
                    // starts, so clicks are refused until it finishes.
                    countedBean = mContext.taskBean;
                    isAdvertTime = false;

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    // The time is in seconds, and the timer ticks once a second. For example, a
                    // time of 90 runs 90000 ms, and a tick with 89500 ms left shows 89 seconds
                    // through convertSecToTimeString.
                    countDownTimer = new CountDownTimer(mContext.taskBean.getTime() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // boxButton is null while no bound holder shows the type-4 row, and
                            // then the tick only passes.
                            if (boxButton != null) {
                                boxButton.setText(CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000));
                            }

                        }

                        @Override
                        public void onFinish() {

                            isAdvertTime = true;
                            if (boxButton != null) {
                                boxButton.setText("开箱子");
                            }

                        }
                    }.start();
                }
            } else if (boxButton == holder.item_gold) {
                // This holder now shows another task, so the timer no longer writes to it.
                boxButton = null;
            }


            // Only statuses 0, 1 and -1 change the button. With any other status, the text,
            // background and clickability stay as they were.
            if (bean.getStatus() == 0) {
                holder.item_gold.setText("去完成");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus() == 1) {
                holder.item_gold.setText("立即领取");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else if (bean.getStatus() == -1) {
                holder.item_gold.setText("已领取");
                holder.item_gold.setClickable(false);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }

            // The listener captures this bind's bean. Rebinding replaces the listener, so a click
            // acts on the task the row shows now.
            holder.item_gold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if (bean.getType() == 16) {

                        if (bean.getStatus() == 0) {
                            // For types 16, 17 and 18 with status 0, the screen opens only if the
                            // fragment's usage-permission check passes; otherwise a tip is shown
                            // and nothing starts. With status 1, the task id and a fixed title go
                            // to getTaskGather.
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            }
                            intent.setClass(mContext.getActivity(), PhoneCleaningActivity.class);
                            mContext.startActivity(intent);
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(), "每日清理");
                        }

                    } else if (bean.getType() == 17) {

                        if (bean.getStatus() == 0) {
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            }
                            intent.setClass(mContext.getActivity(), FileClearActivity.class);
                            mContext.startActivity(intent);
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(), "清理手机垃圾");
                        }

                    } else if (bean.getType() == 18) {
                        if (bean.getStatus() == 0) {
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            }
                            intent.setClass(mContext.getActivity(), AccelerateActivity.class);
                            mContext.startActivity(intent);
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(), "每日手机加速");
                        }

                    } else if (bean.getType() == 4) {
                        // Type 4 does not look at the status. It asks both ad loaders to load and
                        // passes 26 and the task id, as a string, to getAdvertising.
                        if (isAdvertTime) {
                            mContext.pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
                            mContext.qqIncentiveVideo.loadAD("YOUR_QQ_AD_POS_ID");
                            mContext.getAdvertising(26, bean.getTaskId()+"");
                        } else {
                            ToastUtil.showTip("开箱子时间还未到");
                        }
                    } else if (bean.getType() == 1) {
                        // Type 1 with status 0 opens InviteFriendsActivity and passes the task id
                        // as the "taskId" extra.
                        if (bean.getStatus() == 0) {
                            intent.setClass(mContext.getActivity(), InviteFriendsActivity.class);
                            intent.putExtra("taskId", bean.getTaskId());
                            mContext.startActivity(intent);
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(), "分享好友");
                        }
                    }
                }
            });
            // setOnClickListener makes the view clickable again, so a claimed task is made unclickable here.
            holder.item_gold.setClickable(bean.getStatus() != -1);
        }
    }

    /**
     * Stops the box countdown when the task screen goes away.
     */
    public void cancelTimer() {
        // The zero-time branch of onBindViewHolder also calls this method.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

}
