/*
 * A grid adapter for home-page function labels that shows at most selectMax cells. If there are
 * fewer labels than selectMax, an extra "all" cell is added after them. Otherwise the last cell,
 * at position selectMax - 1, becomes the "all" cell, and labels from that position on are not
 * shown. Each label cell loads its image and name, and shows a red dot when the counter in
 * Constants that belongs to its id is positive. Taps go to the listener: onAllBtnClick for the
 * "all" cell, and onOtherBtnClick(position) for any other cell.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;

import java.util.ArrayList;

/**
 * 描述：首页功能宫格适配
 */
public class HomeLabelAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<StyleLabelEntity> list = new ArrayList<>();
    /**
     * The cap on visible cells, counting the "all" cell; the default is 8, and the two-argument
     * constructor can override it.
     */
    private int selectMax = 8;

    public HomeLabelAdapter(Context context) {
        mContext = context;
    }

    public HomeLabelAdapter(Context context, int max) {
        mContext = context;
        selectMax = max;

    }

    public interface onAllBtnClickListener {
        void onAllBtnClick();

        void onOtherBtnClick(int position);
    }

    /**
     * Must be set before the first tap, because the click handler calls it without checking for
     * null.
     */
    private onAllBtnClickListener listener;

    public void setOnAllBtnListener(onAllBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is replaced; the list must not be null, because getCount calls size() on
     * it.
     */
    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // 未达到上限时，在末尾多显示一个查看全部按钮
        if (list.size() < selectMax) {
            // With 5 labels and a cap of 8, getCount returns 6 and position 5 is the "all" cell.
            // With 10 labels it returns 8, position 7 is "all", and labels 7 to 9 are hidden.
            return list.size() + 1;
        } else {
            return selectMax;
        }
    }

    @Override
    public Object getItem(int position) {
        // Neither getItem nor getItemId identifies a label; clicks pass the position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 判断是否显示查看全部的按钮
     *
     * @param position
     * @return
     */
    private boolean isShowAllBtn(int position) {
        // Both branches of the condition give list.size(), so this is true exactly when position
        // equals the label count. For an empty list, position 0 is the only cell, and it is the
        // "all" cell.
        return position == (list.size() == 0 ? 0 : list.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse; a reused view brings back its
        // holder through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label,
                    null);
            holder.iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
            holder.iv_red = convertView.findViewById(R.id.iv_havRed);
            holder.tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The dot is hidden first because a reused view may still show the previous label's dot.
        holder.iv_red.setVisibility(View.GONE);
        if (isShowAllBtn(position)) {
            holder.iv.setImageResource(R.mipmap.ic_all);
            holder.tv.setText(R.string.all);
        } else if (position == selectMax - 1) {
            holder.iv.setImageResource(R.mipmap.ic_all);
            holder.tv.setText(R.string.all);
        } else {

            ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
            holder.tv.setText(list.get(position).getName());
            if (!TextUtils.isEmpty(list.get(position).getId())) {
                // Each id check is separate, and none of them hides the dot again. Id "2" shows
                // the dot if any of SIGN_NUM, LEAVE_NUM or TOPIC_NUM is positive; ids "6", "7" and
                // "12" each depend on one of those counters, and "100" and "103" depend on
                // NOTICE_NUM and Visitor_NUM.
                if ("100".equals(list.get(position).getId()) && Constants.NOTICE_NUM > 0) {
                    holder.iv_red.setVisibility(View.VISIBLE);
                }
                if ("103".equals(list.get(position).getId()) && Constants.Visitor_NUM > 0) {
                    holder.iv_red.setVisibility(View.VISIBLE);
                }
                if ("2".equals(list.get(position).getId())) {
                    if (Constants.SIGN_NUM > 0) {
                        holder.iv_red.setVisibility(View.VISIBLE);
                    } else if (Constants.LEAVE_NUM > 0) {
                        holder.iv_red.setVisibility(View.VISIBLE);
                    } else if (Constants.TOPIC_NUM > 0) {
                        holder.iv_red.setVisibility(View.VISIBLE);
                    }
                }
                if ("6".equals(list.get(position).getId()) && Constants.LEAVE_NUM > 0) {
                    holder.iv_red.setVisibility(View.VISIBLE);
                }
                if ("7".equals(list.get(position).getId()) && Constants.SIGN_NUM > 0) {
                    holder.iv_red.setVisibility(View.VISIBLE);
                }
                if ("12".equals(list.get(position).getId()) && Constants.TOPIC_NUM > 0) {
                    holder.iv_red.setVisibility(View.VISIBLE);
                }
            }
        }
        // A new listener is attached on every call, so a reused view responds with its current
        // position. The "all" test here matches the one used for drawing.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowAllBtn(position) || position == selectMax - 1) {
                    listener.onAllBtnClick();
                } else {
                    listener.onOtherBtnClick(position);
                }
            }
        });
        return convertView;
    }


    public static class ViewHolder {
        public ImageView iv;
        public TextView tv;
        public ImageView iv_red;
    }
}
