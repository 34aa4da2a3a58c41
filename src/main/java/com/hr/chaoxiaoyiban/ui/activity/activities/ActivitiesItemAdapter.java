/*
 * Renders NewsEntity rows for the activity lists on top of SimpleRecAdapter. SimpleRecAdapter
 * holds the data list and inflates item_home_item, and newViewHolder wraps each row. Each bind
 * fills picture, title, date and read count, then reports taps on the row to the single listener
 * given by setOnItemClickListener. That listener must be set before any row is tapped. The holder
 * gives every row a height of one third of the screen width and hides the praise count and icon.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.utils.TextUtil;
import com.youth.banner.view.RoundImageView;

/**
 * 活动页面用的自定义适配器
 */

public class ActivitiesItemAdapter extends SimpleRecAdapter<NewsEntity, ActivitiesItemAdapter.ViewHolder> {

    /**
     * Single receiver of row taps; the fragments use the tapped position to look up the item in
     * getDataSource().
     */
    private onItemClickListener mListener;
    Context context;

    public ActivitiesItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list kept by SimpleRecAdapter, filled through setData and addData by the
        // fragments.
        NewsEntity entity = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, entity.getImg(), null);
        if(TextUtils.isEmpty(entity.getTitle())){
            // Explicitly clearing the text keeps a recycled row from showing the previous item's
            // title; the time field below follows the same rule.
            holder.tvItemHomeItemTitle.setText("");
        }else {
            holder.tvItemHomeItemTitle.setText(entity.getTitle());
        }
        if (TextUtils.isEmpty(entity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            // add_date is shown only after conversion by BaseTools.GetSStoMD.
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(entity.getAdd_date()));
        }
        // scan_num is formatted by TextUtil.getNumToK; unlike title and date, it has no empty
        // check.
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(entity.getScan_num()));

        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, and the listener resolves it against
                // the adapter's current data.
                mListener.onItemClick(position);
            }

        });
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_item;
    }

    public interface onItemClickListener {
        void onItemClick(int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_home_item_pic)
        RoundImageView ivItemHomeItemPic;

        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;

        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;

        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;

        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;

        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;

        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            // Rows are sized from screen width, not content; for example, a 1080-pixel-wide screen
            // gives rows 360 pixels high.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(layoutParams);
            // Hidden once per holder and never shown again by this adapter, so recycled rows stay
            // consistent.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);
        }
    }
}
