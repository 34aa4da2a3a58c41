/*
 * Grid adapter for the application tiles: each cell shows an icon, a name, and a plus or minus
 * sign that reflects whether the tile is chosen. The activity supplies the list and the edit flag
 * and receives sign taps through onClickListener. The adapter never changes the chosen flags
 * itself; it only redraws after the activity calls notifyDataSetChanged.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;

import java.util.ArrayList;

public class StyleAllAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * setList replaces this with the caller's list object, so the caller's later changes appear
     * after a notify.
     */
    private ArrayList<StyleLabelEntity> list = new ArrayList<>();
    /**
     * Signs can only appear while this is true; the activity sets it when editing starts.
     */
    private boolean isEdit = false;
    private onClickListener listener;

    public class ViewHolder {
        public ImageView iv;
        public TextView tv;
        public ImageView ivChoose;
        public RelativeLayout rl_isChoose;
    }

    public StyleAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnChooseClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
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
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Cells are reused: the holder caches the four child views on first inflate and is read
        // back from the tag after that.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elegant_demeanour_head, null);
            holder.iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
            holder.ivChoose = convertView.findViewById(R.id.iv_isChoose);
            holder.tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
            holder.rl_isChoose = convertView.findViewById(R.id.rl_isChoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //判断是否显示加号减号
        if (list.get(position).getIs_my_mien() == 1) {
            // A chosen tile (flag 1) gets the minus sign to remove it; any other flag value gets
            // the plus sign to add it.
            holder.ivChoose.setImageResource(R.mipmap.icon_minus);
        } else {
            holder.ivChoose.setImageResource(R.mipmap.ic_plus);
        }

        // The sign is hidden outside edit mode and, in edit mode, whenever is_default_show is
        // empty or "1"; only tiles with some other non-empty value can be added or removed.
        if (isEdit) {
            //默认显示的应用不可增减
            if (TextUtils.isEmpty(list.get(position).getIs_default_show())) {
                holder.ivChoose.setVisibility(View.GONE);
            } else if ("1".equals(list.get(position).getIs_default_show())) {
                holder.ivChoose.setVisibility(View.GONE);
            } else {
                holder.ivChoose.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivChoose.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv.setText("");
        } else {
            holder.tv.setText(list.get(position).getName());
        }

        //图标
        ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);

        // The listener is set again on each bind, so a reused cell reports its current position,
        // not the one it was first created for.
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
        return convertView;
    }

    public interface onClickListener {
        void click(int position);
    }
}
