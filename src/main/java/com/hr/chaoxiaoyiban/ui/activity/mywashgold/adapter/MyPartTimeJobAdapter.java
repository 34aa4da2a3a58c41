/*
 * Shows a list of PartTimeJobEntity records as job rows that have a fixed state label and a fixed
 * operation button label. onBindViewHolder reads the entity at the bound position from the
 * adapter's data list and fills each view. Text views are cleared when a value is empty, so reused
 * rows show no stale text. The ViewHolder constructor styles the operation button once per created
 * row. A tap anywhere on a row reports its position through the listener set by
 * setOnDetailsListener.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.PartTimeJobEntity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class MyPartTimeJobAdapter extends SimpleRecAdapter<PartTimeJobEntity, MyPartTimeJobAdapter.ViewHolder> {

    public onDetailsListener listener;
    private Context context;

    public MyPartTimeJobAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_time_job_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image is requested on every bind, so a reused row's picture is replaced by the new
        // entity's image URL.
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);

        // The empty branch writes "" on purpose: a recycled row would otherwise keep the previous
        // entity's title.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvPartTimeJobItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }

        // An end date of exactly "0" means only the start date is shown. Any other value,
        // including null, gives the form start-end, with both dates formatted by
        // BaseTools.GetSStoYMDSlash.
        if (!"0".equals(data.get(position).getEnd_date())) {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }

        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // The coin string resource is prepended to the raw amount text, for example a coin
            // prefix followed by "50".
            holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            // The unit follows the price with a slash, so unit "day" shows as "/day". An empty
            // unit leaves nothing after the price.
            holder.tvPartTimeJobItemUnit.setText("/" + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }

        // The same literal is set on every row whatever the entity holds. Because it is written on
        // each bind, recycled rows stay consistent.
        holder.tvPartTimeJobItemState.setText("已报名");

        // Unlike MyOrderServiceAdapter, the whole row is clickable here, not just the operation
        // button. The position is captured at bind time. The listener is read on tap, so it must
        // be set before then or the call throws a NullPointerException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetails(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_part_time_job_item_pic)
        RoundedImageView ivPartTimeJobItemPic;
        @BindView(R.id.tv_part_time_job_item_title)
        TextView tvPartTimeJobItemTitle;
        @BindView(R.id.tv_part_time_job_item_type)
        TextView tvPartTimeJobItemType;
        @BindView(R.id.tv_part_time_job_item_registration_deadline)
        TextView tvPartTimeJobItemRegistrationDeadline;
        @BindView(R.id.tv_part_time_job_item_price)
        TextView tvPartTimeJobItemPrice;
        @BindView(R.id.tv_part_time_job_item_unit)
        TextView tvPartTimeJobItemUnit;
        @BindView(R.id.tv_part_time_job_item_state)
        TextView tvPartTimeJobItemState;
        @BindView(R.id.tv_part_time_job_item_operation)
        TextView tvPartTimeJobItemOperation;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The button text and background are the same for every row, so they are set once per
            // created holder rather than on each bind.
            tvPartTimeJobItemOperation.setText(R.string.cancle_sign_up);
            tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.bg_gray_circle);

        }
    }

    /**
     * Replaces the listener for all rows, including those already bound, because click handlers
     * read this field when tapped.
     */
    public void setOnDetailsListener(onDetailsListener listener) {
        this.listener = listener;

    }

    /**
     * Receives the bind-time position of the tapped row. The receiver is expected to look the item
     * up in the adapter's data by that index.
     */
    public interface onDetailsListener {
        public void onDetails(int position);
    }

}
