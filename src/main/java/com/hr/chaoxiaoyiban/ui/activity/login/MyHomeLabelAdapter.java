/*
 * Feeds a BaseAdapter grid from the StyleLabelEntity list given to setList. Each cell loads the
 * label's image from the network and shows its name. A tap reports the cell's position through the
 * listener set by setOnAllBtnListener.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;

import java.util.ArrayList;
import java.util.List;

/** A page of the home function grid: a cell per label, a tap hands its position to the listener. */
public class MyHomeLabelAdapter extends BaseAdapter {

    public interface onAllBtnClickListener {
        void onBtnClick(int pos);
    }

    private final Activity activity;
    /**
     * Starts empty, so getCount is 0 before setList. setList keeps the caller's list reference and
     * must not be given null, since getCount calls size on it.
     */
    private List<StyleLabelEntity> list = new ArrayList<>();
    private onAllBtnClickListener listener;

    public MyHomeLabelAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<StyleLabelEntity> list) {
        this.list = list;
    }

    public void setOnAllBtnListener(onAllBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated; a recycled one is reused. Image, text and click
        // listener are rebound on every call, so a reused cell never keeps another label's data.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_style_home_label, parent, false);
        }
        ILFactory.getLoader().loadNet(convertView.findViewById(R.id.iv_item_elegant_demeanour_head), list.get(position).getImg(), null);
        ((TextView) convertView.findViewById(R.id.tv_item_elegant_demeanour_head)).setText(list.get(position).getName());
        // A listener must be set before any cell is tapped, because the lambda calls it without a
        // null check.
        convertView.setOnClickListener(v -> listener.onBtnClick(position));
        return convertView;
    }
}
