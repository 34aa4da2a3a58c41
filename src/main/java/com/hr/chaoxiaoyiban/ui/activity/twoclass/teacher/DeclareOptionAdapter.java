/*
 * Adapts one level of label rows to a list widget, colouring the chosen row with the school's word
 * colour and the rest black.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/** Label rows of one level of the label tree; the chosen row is shown in the school's colour. */
public class DeclareOptionAdapter extends BaseAdapter {

    private final Context context;
    private List<StyleItemLabelEntity> list = new ArrayList<>();
    /**
     * -1 means no row is chosen, so every row is black.
     */
    private int choosePos = -1;

    public DeclareOptionAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<StyleItemLabelEntity> list) {
        // Keeps the caller's list itself, not a copy, and redraws at once.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setChoosePos(int choosePos) {
        // Does not redraw; the caller must call notifyDataSetChanged for the new colour to show.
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
        // Reuses the recycled view when there is one; the root of item_declare_option must be a
        // TextView for this cast to hold.
        TextView name = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_declare_option, parent, false));
        name.setText(list.get(position).getName());
        name.setTextColor(context.getResources().getColor(position == choosePos ? TwoClassUtil.wordColor() : R.color.main_black));
        return name;
    }
}
