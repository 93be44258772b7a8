/*
 * Lists hourly weather entries in a RecyclerView, each row showing a time label, a weather icon
 * and a temperature. loadData copies a list of WindpowerBean.HourlyBean into the adapter's own
 * list and refreshes it. Binding then reads from that copy by position, and a null bean leaves a
 * recycled row unchanged.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.WindpowerBean;

import java.util.ArrayList;
import java.util.List;

public class HourlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This list is created once and only cleared and refilled, so it is never null.
     */
    List<WindpowerBean.HourlyBean> listBeans = new ArrayList<>();

    public HourlyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the passed list into the adapter's own, so the caller's list is never emptied. A null
     * list shows no rows.
     */
    public void loadData(List<WindpowerBean.HourlyBean> listBeans) {
        this.listBeans.clear();
        if (listBeans != null) this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hourly_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WindpowerBean.HourlyBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {

            // The first row always shows a fixed label in place of its hour, whatever
            // bean.getTime() returns.
            if (position == 0) {
                myViewHolder.time.setText("现在");
            } else {
                // Concatenating with an empty string turns whatever getTime returns into a String
                // before it reaches setText.
                myViewHolder.time.setText(bean.getTime() + "");
            }
            // The icon is read from the app's assets, at weathercn/ followed by the bean's img
            // value and .png.
            Glide.with(mContext).load("file:///android_asset/weathercn/" + bean.getImg() + ".png")
                    .into(myViewHolder.imageview);
            // The unit sign is appended to the raw value, so a temp of 23 shows as 23℃.
            myViewHolder.temperature.setText(bean.getTemp() + "℃");
        }
    }

    @Override
    public int getItemCount() {
        if (listBeans != null) {
            return listBeans.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temperature)
        TextView temperature;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.imageview)
        ImageView imageview;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
