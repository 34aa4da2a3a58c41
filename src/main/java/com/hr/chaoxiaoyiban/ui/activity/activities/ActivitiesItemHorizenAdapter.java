/*
 * Renders NewsEntity items as small picture cards with a title, using the item_ad_grallery_item
 * layout on top of SimpleRecAdapter. A card shows the item image and title, and a tap goes to
 * SimpleRecAdapter's item click through getRecItemClick. The holder finds its views by id, shows
 * the bottom strip, sets 12-unit title text and sizes the picture from screen width. Three cards
 * plus 40 dp of spacing fill one screen width.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;

/**
 * 活动页面用的自定义适配器
 */

public class ActivitiesItemHorizenAdapter extends SimpleRecAdapter<NewsEntity, ActivitiesItemHorizenAdapter.ViewHolder> {
    private Context context;


    public ActivitiesItemHorizenAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When data is null, the holder keeps whatever it showed before and gets no new click
        // listener.
        if (data != null) {

            ILFactory.getLoader().loadNet(holder.iv_pic, data.get(position).getImg(), null);
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tv_title.setText(data.get(position).getTitle());
            }else {
                holder.tv_title.setText("");
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relies on the item click set on SimpleRecAdapter; the position is the one
                    // captured at bind time.
                    getRecItemClick().onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grallery_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public LinearLayout ll_ui;
        public LinearLayout ll_orange_bottom;
        public ImageView iv_pic;
        public TextView tv_title;


        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ll_orange_bottom = view.findViewById(R.id.ll_orange_bottom);
            // ll_ui is looked up but not used further by this adapter.
            ll_ui = view.findViewById(R.id.ll_study_abroad_top_item_content);
            iv_pic = view.findViewById(R.id.iv_study_abroad_top_item_img);
            tv_title = view.findViewById(R.id.tv_study_abroad_top_item_title);
            // setTextSize with a single float argument takes the size in sp.
            tv_title.setTextSize(12);
            ll_orange_bottom.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
            // Width is a third of the screen minus 40 dp. For example, on a 1080-pixel screen
            // where dp2px(40) gives 120, that is 960 / 3 = 320 pixels.
            layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 3;
            // Integer division runs before the multiplication. In the same example, 960 / 9 = 106
            // and then 106 * 2 = 212 pixels high, which keeps the picture roughly two thirds as
            // tall as it is wide.
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 9 * 2;
            iv_pic.setLayoutParams(layoutParams);
        }
    }
}
