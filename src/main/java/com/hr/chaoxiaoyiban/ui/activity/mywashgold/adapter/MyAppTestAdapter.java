/*
 * Lists the user's app tests in item_my_praise rows, showing each entity's title and content, and
 * hands the tapped row's position to the details listener.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.PanAppDetailEntity;

/** The user's app tests: title and text; a row tap calls listener.onDetails. */
public class MyAppTestAdapter extends SimpleRecAdapter<PanAppDetailEntity, MyAppTestAdapter.ViewHolder> {

    private onDetailsListener listener;

    public MyAppTestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Reuses the praise row layout, so the holder looks up that layout's ids.
        return R.layout.item_my_praise;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        // The content goes into the view with id tv_my_praise_date, so in this list that second
        // line carries text rather than a date.
        holder.tvInfo.setText(data.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnDetailsListener has to run before any row is tapped; the position passed is
                // the one captured at bind time.
                listener.onDetails(position);
            }
        });
    }

    /**
     * Public and static so that MyFleaMarkAdapter can reuse this holder for the same layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_my_praise_title);
            tvInfo = itemView.findViewById(R.id.tv_my_praise_date);
        }
    }

    public void setOnDetailsListener(onDetailsListener listener) {
        this.listener = listener;
    }

    public interface onDetailsListener {
        void onDetails(int position);
    }
}
