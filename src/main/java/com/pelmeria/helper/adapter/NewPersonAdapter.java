/*
 * Lists newcomer tasks inside ServiceFragment. Each row shows an icon loaded from the user's base
 * URL plus the task's icon path, the title with its coin reward, and an action button styled by
 * task status. Tapping the button branches on task type and status: it either opens the screen
 * where the task is done or asks the fragment to claim the reward. notifyAdapter replaces or
 * extends the list and redraws. The fragment must be attached while rows bind or are tapped, since
 * its getActivity supplies the Context for Glide and the Intents.
 */
package com.pelmeria.helper.adapter;

import android.content.Intent;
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
import com.pelmeria.helper.ui.home.PhoneCleaningActivity;
import com.pelmeria.helper.ui.me.PermissionActivity;
import com.pelmeria.helper.ui.me.WithDrawActivity;
import com.pelmeria.helper.ui.service.BindPhoneActivity;
import com.pelmeria.helper.ui.service.ServiceFragment;
import com.pelmeria.helper.ui.service.WeChatAccountActivity;
import com.pelmeria.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewPersonAdapter extends RecyclerView.Adapter<NewPersonAdapter.MyViewHolder> {

    /**
     * Kept as the fragment rather than a Context, because clicks call its getTaskGather,
     * checkUsagePermission and startActivity, and its getActivity supplies the Context.
     */
    ServiceFragment mContext;
    List<ServiceBean.NewTaskListBean> mMyLiveList;

    public NewPersonAdapter(ServiceFragment context) {
        this.mContext = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * With isAdd false the caller's list becomes the backing list as is, and null makes
     * getItemCount throw; with isAdd true data is appended and must not be null.
     */
    public void notifyAdapter(List<ServiceBean.NewTaskListBean> data,
            boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = data;
        } else {
            mMyLiveList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_person_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ServiceBean.NewTaskListBean bean = mMyLiveList.get(position);
        if(bean!=null){
            //设置图片
                Glide.with(mContext.getActivity())
                    .load(MyApplication.userBean.getBaseurl()+bean.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.item_new_person_defult)
                    .into(holder.gold_1);
            // Title and coin are joined by a plus sign, e.g. title "Sign in" and coin 20 give
            // "Sign in+20".
            holder.app_name.setText(bean.getTitle()+"+"+bean.getCoin());

            // Status 0 shows a to-do label on blue, 1 a claim label on yellow, and -1 a claimed
            // label on the muted background; any other status leaves the button as the previous
            // binding set it.
            if (bean.getStatus()==0) {
                holder.item_gold.setText("去完成");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus()==1) {
                holder.item_gold.setText("立即领取");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else if (bean.getStatus() == -1) {
                holder.item_gold.setText("已领取");
                holder.item_gold.setClickable(false);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }

            // Each branch acts only on status 0, opening the screen where the task is done, or
            // status 1, claiming the reward through getTaskGather with the task id and a label;
            // status -1 and unknown types do nothing.
            holder.item_gold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Type 6 leads to BindPhoneActivity, 7 to WithDrawActivity, 11 to
                    // WeChatAccountActivity, 15 to PermissionActivity and 14 to
                    // PhoneCleaningActivity.
                    if (bean.getType() == 6) {
                        if (bean.getStatus()==0) {
                            intent.setClass(mContext.getActivity(), BindPhoneActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus()==1){
                            mContext.getTaskGather(bean.getTaskId(),"绑定手机号");
                        }
                    } else if (bean.getType() == 7) {

                        if (bean.getStatus()==0) {
                            intent.setClass(mContext.getActivity(), WithDrawActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus()==1){
                            mContext.getTaskGather(bean.getTaskId(),"提现");
                        }
                    } else if (bean.getType() == 11) {

                        if (bean.getStatus()==0) {
                            intent.setClass(mContext.getActivity(), WeChatAccountActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus()==1){
                            mContext.getTaskGather(bean.getTaskId(),"绑定微信");
                        }
                    } else if (bean.getType() == 15) {

                        if (bean.getStatus()==0) {
                            intent.setClass(mContext.getActivity(), PermissionActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus()==1){
                            mContext.getTaskGather(bean.getTaskId(),"开启权限");
                        }
                    } else if (bean.getType() == 14) {
                        // Type 14 tests the statuses in the opposite order. Before opening the
                        // cleaning screen it requires checkUsagePermission, and otherwise it shows
                        // a no-file-access toast and stops.
                        if (bean.getStatus()==1){
                            mContext.getTaskGather(bean.getTaskId(),"首次清理");
                        }else if (bean.getStatus()==0){
                            if(!mContext.checkUsagePermission()){
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            }
                            intent.setClass(mContext.getActivity(), PhoneCleaningActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }



    /**
     * A non-static inner class; ButterKnife.bind fills its three fields through the generated
     * binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1) ImageView gold_1;
        @BindView(R.id.app_name) TextView app_name;
        @BindView(R.id.item_gold) TextView item_gold;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
