/*
 * List adapter that turns each label entry into a tag view showing its name. The one position
 * equal to choosePos is drawn white on red; all others are black on the background colour.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;

import java.util.ArrayList;

/**
 * Tags of the "all titles" popup (one per sub-label, in tab order); the chosen one is highlighted.
 */
public class AllTitlePopupAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StyleItemLabelEntity> list = new ArrayList<>();
    private int choosePos = 0;

    public AllTitlePopupAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<StyleItemLabelEntity> list) {
        // Keeps the caller's list itself, not a copy, so later additions to it appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    public void setChoosePos(int choosePos) {
        // A value that matches no position, such as -1, leaves every tag unhighlighted.
        this.choosePos = choosePos;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and the root of item_all_title_tag must be a
        // TextView for the cast to succeed. Both colours are set on every call, so a recycled view
        // never keeps an old highlight.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_all_title_tag, parent, false));
        tag.setText(list.get(position).getName());
        boolean chosen = position == choosePos;
        tag.setTextColor(ContextCompat.getColor(context, chosen ? R.color.main_white : R.color.main_black));
        tag.setBackgroundResource(chosen ? R.color.red : R.color.background);
        return tag;
    }
}
