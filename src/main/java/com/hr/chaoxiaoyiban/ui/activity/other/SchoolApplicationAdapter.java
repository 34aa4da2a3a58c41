/*
 * Supplies grid cells for school applications from a list of StyleLabelEntity. getView inflates
 * item_school_application only when no recycled view is passed in, and caches its four child views
 * in a ViewHolder stored as the view's tag. It then rebinds the red badge, cell size, icon and
 * title from the entity at that position. The icon is loaded from the network when the entity has
 * an image URL, and otherwise comes from a fixed id-to-resource table. One LayoutParams built in
 * the constructor is shared by every cell.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolApplicationAdapter extends BaseAdapter {
    private Context context;
    private List<StyleLabelEntity> list = new ArrayList<>();
    /**
     * Shared by every cell's ll_school_application, so all cells get the same size; it is built
     * once in the constructor instead of on each getView call.
     */
    private RelativeLayout.LayoutParams params;

    public SchoolApplicationAdapter(Context context, List<StyleLabelEntity> list) {
        this.context = context;
        this.list = list;
        // Width is a quarter of the screen width and height is that plus dp2px(10); on a screen
        // 1080 px wide the width is 270 and the height is 270 plus dp2px(10).
        params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenWidth() / 4 + ScreenUtil.dp2px(10));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads the entity straight from list instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolApplicationAdapter.ViewHolder holder;
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its children are looked up once and cached in the tag.
        if (convertView == null) {
            holder = new SchoolApplicationAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_application, null);
            holder.ll_school_application = convertView.findViewById(R.id.ll_school_application);
            holder.iv_school_application_icon = convertView.findViewById(R.id.iv_school_application_icon);
            holder.iv_microtopic_havRed = convertView.findViewById(R.id.iv_microtopic_havRed);
            holder.tv_school_application_title = convertView.findViewById(R.id.tv_school_application_title);
            convertView.setTag(holder);
        } else {
            holder = (SchoolApplicationAdapter.ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled cell still carries the badge state of
        // the item it showed before.
        if(list.get(position).isShowRed()){
            holder.iv_microtopic_havRed.setVisibility(View.VISIBLE);
        }else {
            holder.iv_microtopic_havRed.setVisibility(View.GONE);
        }
        holder.ll_school_application.setLayoutParams(params);
        // Without an image URL, pick a built-in icon by the application id
        if (TextUtils.isEmpty(list.get(position).getImg())) {
            // A String switch throws NullPointerException when getId returns null, so entities
            // without an image must carry an id; ids not listed fall through to the default
            // picture.
            switch (list.get(position).getId()) {
                case "10":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_card);
                    break;
                case "20":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_train);
                    break;
                case "13":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_pangold_gray);
                    break;
                case "12":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_microtopic);
                    break;
                case "17":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_shenbao);
                    break;
                case "11":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_liuxue);
                    break;
                case "21":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_leave_school);
                    break;
                case "22":
                    // The icon for this id is a resource id returned at runtime by
                    // TwoClassUtil.twoClassAppIcon rather than a fixed mipmap.
                    holder.iv_school_application_icon.setImageResource(TwoClassUtil.twoClassAppIcon());
                    break;
                case "23":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_library);
                    break;
                case "24":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_psychology_app);
                    break;
                case "19":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_punchrecord);
                    break;
                case "15":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_shangcheng);
                    break;

                default:    //默认图片
                    holder.iv_school_application_icon.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            //加载网络图片
            ILFactory.getLoader().loadNet(holder.iv_school_application_icon, list.get(position).getImg(), null);
        }
        // An empty or null name clears the text, so a recycled cell does not keep the previous
        // item's title.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv_school_application_title.setText(list.get(position).getName());
        } else {
            holder.tv_school_application_title.setText("");
        }


        return convertView;
    }

    private class ViewHolder {
        LinearLayout ll_school_application;
        ImageView iv_school_application_icon;
        ImageView iv_microtopic_havRed;
        TextView tv_school_application_title;
    }




}
