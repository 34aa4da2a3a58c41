/*
 * Supplies cells for the top row of school applications from a list of StyleLabelEntity, following
 * the same pattern as SchoolApplicationAdapter. It uses its own item_school_application_top
 * layout, applies no size override, and has a smaller id-to-icon table. getView inflates the
 * layout and caches three child views in a ViewHolder tag on first use. It then rebinds the red
 * badge, icon and title for each position.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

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
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;

import java.util.ArrayList;
import java.util.List;

public class SchoolApplicationTopAdapter extends BaseAdapter {
    private Context context;
    private List<StyleLabelEntity> list = new ArrayList<>();

    public SchoolApplicationTopAdapter(Context context, List<StyleLabelEntity> list) {
        this.context = context;
        // Holds the caller's list itself, not a copy, so getCount and getView see later changes
        // made to it.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads list.get(position) directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolApplicationTopAdapter.ViewHolder holder;
        // Inflation and view lookup happen only when no recycled cell is passed in; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            holder = new SchoolApplicationTopAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_application_top, null);
            holder.iv_school_application_icon = convertView.findViewById(R.id.iv_school_application_icon);
            holder.iv_microtopic_havRed = convertView.findViewById(R.id.iv_microtopic_havRed);
            holder.tv_school_application_title = convertView.findViewById(R.id.tv_school_application_title);
            convertView.setTag(holder);
        } else {
            holder = (SchoolApplicationTopAdapter.ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches, since a recycled cell keeps the badge of whichever
        // item it last showed.
        if(list.get(position).isShowRed()){
            holder.iv_microtopic_havRed.setVisibility(View.VISIBLE);
        }else {
            holder.iv_microtopic_havRed.setVisibility(View.GONE);
        }
        // Without an image URL, pick a built-in icon by the application id
        if (TextUtils.isEmpty(list.get(position).getImg())) {
            // A null id throws NullPointerException from the String switch; ids other than the
            // three listed get the default rectangle picture.
            switch (list.get(position).getId()){
                case "6":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_qingjia);
                    break;
                case "8":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_kechengbiao);
                    break;
                case "7":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_qiandao);
                    break;
                default:    //默认图片
                    holder.iv_school_application_icon.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            //加载网络图片
            ILFactory.getLoader().loadNet(holder.iv_school_application_icon, list.get(position).getImg(), null);
        }
        // Setting empty text when the name is missing stops a recycled cell from showing the
        // previous item's title.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv_school_application_title.setText(list.get(position).getName());
        } else {
            holder.tv_school_application_title.setText("");
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView iv_school_application_icon;
        ImageView iv_microtopic_havRed;
        TextView tv_school_application_title;
    }
}
