/*
 * Binds a list of RecyclerViewContent, whose getData holds either a NewsEntity or an
 * Advertisement, into one shared row layout. onBindViewHolder picks the branch by the item's
 * runtime type, so both kinds use the same holder. Taps report only the position, and the screen
 * looks the row up itself.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.entity.RecyclerViewContent;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.TextUtil;
import com.youth.banner.Advertisement;

/**
 * The hot tab's mixed list: an ad row (ActivitiesItemTop: picture and title) or an activity row
 * (ActivitiesItemIn: picture, title, date and read count); a tap reports the row.
 */
public class HomeViewAdapter extends SimpleRecAdapter<RecyclerViewContent, HomeViewAdapter.ViewHolder> {
    /**
     * Must be set before rows can be tapped; onClick calls it with no null check.
     */
    private onItemClickListener listener;

    public HomeViewAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Object item = data.get(position).getData();
        // Anything that is not a NewsEntity is cast to Advertisement; any other type throws
        // ClassCastException.
        boolean isNews = item instanceof NewsEntity;
        // Visibility is set on every bind because holders are recycled: an ad row reusing a news
        // row's holder must hide the date and read count.
        holder.time.setVisibility(isNews ? View.VISIBLE : View.GONE);
        holder.read.setVisibility(isNews ? View.VISIBLE : View.GONE);
        if (isNews) {
            NewsEntity news = (NewsEntity) item;
            // No loader options are passed, so no placeholder is set.
            ILFactory.getLoader().loadNet(holder.pic, news.getImg(), null);
            holder.title.setText(news.getTitle());
            // The date and the read count come from add_date and scan_num, formatted by the
            // BaseTools and TextUtil helpers.
            holder.time.setText(BaseTools.GetSStoMD(news.getAdd_date()));
            holder.read.setText(TextUtil.getNumToK(news.getScan_num()));
        } else {
            Advertisement ad = (Advertisement) item;
            ILFactory.getLoader().loadNet(holder.pic, ad.getImg(), null);
            holder.title.setText(ad.getTitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView time;
        TextView read;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_item_home_item_pic);
            title = itemView.findViewById(R.id.tv_item_home_item_title);
            time = itemView.findViewById(R.id.tv_item_home_item_time);
            read = itemView.findViewById(R.id.tv_item_home_item_read);
            // The praise views are hidden once, when the holder is created, because neither branch
            // shows them.
            itemView.findViewById(R.id.tv_item_home_item_praise).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_item_home_item_praise_img).setVisibility(View.GONE);
        }
    }
}
