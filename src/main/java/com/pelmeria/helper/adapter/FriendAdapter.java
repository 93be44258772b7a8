/*
 * Binds invited-friend rows in a RecyclerView from a list handed over by loadData. Avatars load
 * through Glide, and wake-up button taps go, with the tapped friend's bean, to an optional
 * listener.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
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
import com.pelmeria.helper.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请的好友: 头像, 昵称, 邀请时间, 贡献的金币, 唤醒按钮.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Replaced wholesale by loadData and may become null, which getItemCount treats as empty.
     */
    private List<FriendBean.InviteFriendsListBean> mList = new ArrayList<>();
    private OnWakeupClickListener mOnWakeupClickListener;

    public FriendAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes to that list show
     * only after another notify.
     */
    public void loadData(List<FriendBean.InviteFriendsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnWakeupClickListener(OnWakeupClickListener listener) {
        this.mOnWakeupClickListener = listener;
    }

    public interface OnWakeupClickListener {
        void onWakeup(FriendBean.InviteFriendsListBean bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FriendBean.InviteFriendsListBean bean = mList.get(position);
        // The avatar URL is userBean's base URL with the bean's path appended, so
        // MyApplication.userBean must be set before any row binds.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + bean.getAvatar()).placeholder(R.mipmap.default_img).into(holder.avatar);
        holder.name.setText(bean.getNickName());
        holder.time.setText(bean.getTime());
        // The coin count gets a plus sign, so 50 shows as "+50".
        holder.coin.setText("+" + bean.getCoin());
        // A new listener on every bind ties a recycled holder to the bean now at its position.
        holder.wakeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (mOnWakeupClickListener != null) mOnWakeupClickListener.onWakeup(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView coin;
        TextView wakeup;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.friend_avatar);
            name = itemView.findViewById(R.id.friend_name);
            time = itemView.findViewById(R.id.friend_time);
            coin = itemView.findViewById(R.id.friend_coin);
            wakeup = itemView.findViewById(R.id.friend_wakeup);
        }
    }
}
