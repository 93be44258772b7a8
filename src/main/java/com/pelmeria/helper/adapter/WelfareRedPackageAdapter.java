/*
 * Lists red-envelope draws. Each row runs its own CountDownTimer toward the draw time and offers a
 * status-dependent action. Every started timer is kept in one list, so loadData and
 * cancelAllTimers can stop them all, and rebinding a recycled holder stops that holder's old timer
 * first. Button taps for statuses other than 2 go to the listener with the envelope id and status.
 * Row taps open the detail screen with the draw count last given to loadData.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.ui.service.RedDetailActivity;
import com.pelmeria.helper.view.CountdownTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利红包列表: 奖品, 开奖倒计时, 按钮 (0 立即报名, 1 看视频增加福券, 2 待开奖). 点行打开红包详情.
 */
public class WelfareRedPackageAdapter extends RecyclerView.Adapter<WelfareRedPackageAdapter.ViewHolder> {
    private final Context mContext;
    private List<RedDrawBean.RedEnvelopeListBean> mList = new ArrayList<>();
    /**
     * Tracks every live timer. A CountDownTimer keeps ticking until cancelled, so cancelAllTimers
     * must be called when the list goes away.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();
    /**
     * An adapter-wide value from loadData, passed to every detail screen.
     */
    private int drawTimes;
    private OnItemClickListener mOnItemClickListener;

    public WelfareRedPackageAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<RedDrawBean.RedEnvelopeListBean> list, int drawTimes) {
        // Stops the old countdowns before their rows are rebound to new data.
        cancelAllTimers();
        this.mList = list;
        this.drawTimes = drawTimes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void cancelAllTimers() {
        for (CountDownTimer timer : timers) timer.cancel();
        timers.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_welfare_red_package_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final RedDrawBean.RedEnvelopeListBean bean = mList.get(position);
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + bean.getImg()).into(holder.image);
        holder.title.setText(bean.getTitle());
        holder.joinNum.setText(bean.getJoinNum() + "人已参与");
        // A recycled holder still runs the previous row's timer; cancelling it keeps that timer
        // from writing into this row's text.
        if (holder.timer != null) {
            holder.timer.cancel();
            timers.remove(holder.timer);
        }
        // Seconds from the bean become milliseconds, with one tick per second: 90 gives 90000 ms
        // and about 90 ticks. A value of 0 or less finishes at once and shows the drawing text.
        // Each bind starts again from the bean's full value.
        holder.timer = new CountDownTimer(bean.getTime() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.time.setText("距离开奖 " + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                holder.time.setText("开奖中");
            }
        }.start();
        timers.add(holder.timer);
        // Statuses other than 0 and 1 all show the awaiting label, but only status 2 gets the grey
        // background and an inert button.
        holder.button.setText(bean.getStatus() == 0 ? "立即报名" : bean.getStatus() == 1 ? "看视频增加福券" : "待开奖");
        holder.button.setBackgroundResource(bean.getStatus() == 2 ? R.drawable.shape_home_no_bule : R.drawable.shape_home_bule);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored for status 2, or when no listener is set.
                if (bean.getStatus() != 2 && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean.getRedEnvelopeId(), bean.getStatus());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, which is not set here, so mContext should be an
                // Activity.
                Intent intent = new Intent(mContext, RedDetailActivity.class);
                intent.putExtra("redEnvelopeId", bean.getRedEnvelopeId());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("drawTime", drawTimes);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView joinNum;
        TextView time;
        TextView button;
        CountDownTimer timer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.red_package_iv);
            title = itemView.findViewById(R.id.red_package_title);
            joinNum = itemView.findViewById(R.id.red_package_join_num);
            time = itemView.findViewById(R.id.red_package_time);
            button = itemView.findViewById(R.id.red_package_btn);
        }
    }

    /**
     * Called only for statuses other than 2, with the envelope's id and its status.
     */
    public interface OnItemClickListener {
        //redEnvelopeId: 点击的红包的 id
        void onItemClick(int redEnvelopeId, int status);
    }
}
