/*
 * Displays a daily weather forecast as rows of day label, weather icon, low/high temperatures and
 * conditions. loadData copies the forecast into the adapter's list. onBindViewHolder gives a today
 * marker to the row whose week string equals the weekday name from weeks(), instead of its week
 * string. It then loads the icon from app assets and fills the texts.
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
import java.util.Calendar;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<WindpowerBean.DailyBean> listBeans = new ArrayList<>();

    public WeekAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Copies the given list into the adapter's own, so the caller's list is never emptied. A null
     * list shows no rows.
     */
    public void loadData(List<WindpowerBean.DailyBean> mBeans) {
        this.listBeans.clear();
        if (mBeans != null) this.listBeans.addAll(mBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        WindpowerBean.DailyBean bean = listBeans.get(position);
        MyViewHolder mHolder = (MyViewHolder) holder;
        if (null != bean) {
            // weeks() is recomputed from the clock on every bind, so the today marker moves to the
            // next day's row only when rows rebind after midnight.
            if (weeks().equals(bean.getWeek())) {
                mHolder.time.setText("今天");
            } else {
                mHolder.time.setText(bean.getWeek() + "");
            }
            Glide.with(mContext).load("file:///android_asset/weathercn/"+bean.getDay().getImg() + ".png").into(mHolder.imageview);
            // The low comes from the night forecast and the high from the day one, so templow 12
            // and temphigh 20 show as 12/20.
            mHolder.temperature.setText(bean.getNight().getTemplow() +"/"+ bean.getDay().getTemphigh());
            mHolder.state.setText(bean.getDay().getWeather());
        }
    }
    /**
     * Maps the current day of week to one of seven weekday strings. The default branch is
     * unreachable because the modulo keeps values in 0 to 6. For example, a Monday gives
     * DAY_OF_WEEK 2, 2 % 7 = 2, so case 2 is chosen.
     */
    public String weeks(){
            String week = "";

            Calendar c =  Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            int dayofweek = c.get(Calendar.DAY_OF_WEEK)%7;    // Sunday = 1 ... Saturday = 7, so Saturday maps to 0
            switch(dayofweek){
                case 0: week = "星期六";  break;
                case 1: week = "星期日";  break;
                case 2: week = "星期一";  break;
                case 3: week = "星期二";  break;
                case 4: week = "星期三";  break;
                case 5: week = "星期四";  break;
                case 6: week = "星期五";  break;
                default:  break;
        }
        return week;
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.temperature)
        TextView temperature;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.imageview)
        ImageView imageview;
        @BindView(R.id.state)
        TextView state;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
