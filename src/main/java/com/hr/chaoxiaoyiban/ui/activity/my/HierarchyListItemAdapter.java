/*
 * Shows a list of Hierarchy entries, each row with an avatar, a name and an info line, and opens
 * MyMailListActivity for a tapped entry unless its level rules that out. Rows are inflated from
 * item_hierarchy_list_item and wrapped in ViewHolder, whose views ButterKnife fills. The adapter
 * also owns a HierarchyBlackShowWindow and acts as its listener, so the window's close event comes
 * back to onClose, which resets that entry's click flag and redraws its row.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.dialog.HierarchyBlackShowWindow;
import com.hr.chaoxiaoyiban.entity.Hierarchy;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

import java.io.Serializable;

public class HierarchyListItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchyListItemAdapter.ViewHolder> implements HierarchyBlackShowWindow.OnClickListener {

    Context context;
    HierarchyBlackShowWindow hierarchyBlackShowWindow;
    /**
     * The context must be an Activity, because both the window created here and the click handler
     * cast it; any other Context throws ClassCastException.
     */
    public HierarchyListItemAdapter(Context context) {
        super(context);
        this.context=context;
        hierarchyBlackShowWindow=new HierarchyBlackShowWindow((Activity)context);
        hierarchyBlackShowWindow.setOnClickListener(this);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;
        @BindView(R.id.iv_hierarchy_item_pic)
        RoundedImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Hierarchy item = data.get(position);
        // The avatar URL comes from the entry, and R.mipmap.head_icon is passed in the loader
        // options.
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, item.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Empty or null text is written as "" rather than skipped, because holders are reused and
        // would otherwise keep the previous row's name.
        if (TextUtils.isEmpty(item.getName())) {
            holder.tvHierarchyItemTitle.setText("");
        } else {
            holder.tvHierarchyItemTitle.setText(item.getName());
        }
        if (TextUtils.isEmpty(item.getInfo())) {
            holder.tvHierarchyItemInfo.setText("");
        } else {
            holder.tvHierarchyItemInfo.setText(item.getInfo());
        }
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            // The level is compared as text, so a null level or any value other than exactly "7"
            // or "8" lets the tap through.
            @Override
            public void onClick(View view) {
                // levels 7 and 8 do not open the mail list
                if(!"7".equals(data.get(position).getSel_level()) && !"8".equals(data.get(position).getSel_level())){
                    // The whole entry goes to MyMailListActivity as a Serializable under the key
                    // "hierarchy", so Hierarchy must implement Serializable or the cast throws.
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("hierarchy",(Serializable) data.get(position));
                    Intent intent=new Intent(context, MyMailListActivity.class);
                    // The activity is started for a result with request code 100, so the hosting
                    // activity receives the outcome in its onActivityResult.
                    intent.putExtras(bundle);
                    ((Activity)context).startActivityForResult( intent,100);
                }
            }
        });

    }

    @Override
    public void onClose(int itemPosition) {
        // HierarchyBlackShowWindow calls this with the row's position; the flag is cleared and
        // only that row is rebound, so position 3 refreshes row 3 alone.
        data.get(itemPosition).setIs_click(false);
        notifyItemChanged(itemPosition);
    }
}
