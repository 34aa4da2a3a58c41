/*
 * Supplies MyGoldListItem rows to a RecyclerView through the SimpleRecAdapter base. getLayoutId
 * names the row layout, newViewHolder wraps each inflated row, and onBindViewHolder connects the
 * row's operation button to the listener. ViewHolder fills its view fields through ButterKnife in
 * its constructor. The only state shared across rows is the listener field, which
 * setOnDetailsListener writes and every button tap reads.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.MyGoldListItem;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class MyOrderServiceAdapter extends SimpleRecAdapter<MyGoldListItem, MyOrderServiceAdapter.ViewHolder> {

    /**
     * Shared by every bound row. Each click handler reads this field at tap time, so replacing it
     * also changes where taps from rows bound earlier are delivered.
     */
    public onDetailsListener listener;
    private Context context;

    public MyOrderServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids must match the @BindView ids declared in ViewHolder, or binding
        // fails when a row is created.
        return R.layout.item_order_service_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        // Called once per created row, not per bind, so per-row setup that never changes belongs
        // in the ViewHolder constructor.
        return new ViewHolder(view);
    }

    /**
     * Only the operation button gets a click handler, not the whole row. The position is captured
     * at bind time and passed unchanged. setOnDetailsListener must be called before the first tap.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvPartTimeJobItemOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetails(position);
            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_part_time_job_item_lable)
        ImageView ivPartTimeJobItemLabel;
        @BindView(R.id.iv_part_time_job_item_pic)
        RoundedImageView ivPartTimeJobItemPic;
        @BindView(R.id.tv_part_time_job_item_title)
        TextView tvPartTimeJobItemTitle;
        @BindView(R.id.tv_part_time_job_item_type)
        TextView tvPartTimeJobItemType;
        @BindView(R.id.tv_part_time_job_item_price)
        TextView tvPartTimeJobItemPrice;
        @BindView(R.id.tv_part_time_job_item_unit)
        TextView tvPartTimeJobItemUnit;
        @BindView(R.id.tv_part_time_job_item_registration_deadline)
        TextView tvPartTimeJobItemRegistrationDeadline;
        @BindView(R.id.tv_part_time_job_item_state)
        TextView tvPartTimeJobItemState;
        @BindView(R.id.tv_part_time_job_item_operation)
        TextView tvPartTimeJobItemOperation;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The fields are null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnDetailsListener(onDetailsListener listener) {
        this.listener = listener;

    }

    /**
     * Callback for operation-button taps. It receives the same position value that
     * onBindViewHolder got for that row.
     */
    public interface onDetailsListener {
        public void onDetails(int position);
    }

}
