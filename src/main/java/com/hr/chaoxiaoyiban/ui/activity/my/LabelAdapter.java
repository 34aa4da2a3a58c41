/*
 * Shows label strings, one row of item_my_label each, by writing the string straight into the row
 * view; the data list is held by SimpleRecAdapter.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;

/** The user's labels, one chip each (the "my" page header and my QR code). */
public class LabelAdapter extends SimpleRecAdapter<String, LabelAdapter.ViewHolder> {

    public LabelAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_label;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvLabel.setText(data.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout's root view must itself be a TextView, because the row view is cast to
            // one directly.
            tvLabel = (TextView) itemView;
        }
    }
}
