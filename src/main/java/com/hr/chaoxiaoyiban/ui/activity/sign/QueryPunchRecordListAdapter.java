/*
 * Turns a list of punch record entities into rows showing avatar, name, door number, time and an
 * in or out icon. setListData supplies the list and the adapter keeps it by reference, so the
 * caller owns it and calls notifyDataSetChanged after changing it. Until setListData is called,
 * the adapter shows its own empty list. Rows use MyViewHolder, whose views ButterKnife binds in
 * its constructor.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.PunchRecordPeopleEntity;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QueryPunchRecordListAdapter extends RecyclerView.Adapter<QueryPunchRecordListAdapter.MyViewHolder> {
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();

    /**
     * Stores the reference without copying, so a later clear or addAll on the caller's list is
     * seen here directly.
     */
    public void setListData(List<PunchRecordPeopleEntity> listData) {
        this.listData = listData;
    }

    @Override
    public QueryPunchRecordListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView adds the returned row view to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_punchrecord_list, null);
        return new QueryPunchRecordListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QueryPunchRecordListAdapter.MyViewHolder holder, int position) {
        // head_icon is the placeholder image, and the avatar value goes to the loader as the
        // entity returns it.
        ILFactory.getLoader().loadNet(holder.iv_punchrecord_head, listData.get(position).getAvatar()
                , new ILoader.Options(R.mipmap.head_icon));

        // An empty or null value sets an empty string rather than skipping the field, because a
        // recycled holder would otherwise keep the previous row's text.
        if (TextUtils.isEmpty(listData.get(position).getName())) {
            holder.tv_punchrecord_name.setText("");
        } else {
            holder.tv_punchrecord_name.setText(listData.get(position).getName());
        }

        if (TextUtils.isEmpty(listData.get(position).getDoor_num())) {
            holder.tv_punchrecord_num.setText("");
        } else {
            holder.tv_punchrecord_num.setText(listData.get(position).getDoor_num());
        }

        if (TextUtils.isEmpty(listData.get(position).getTime())) {
            holder.tv_punchrecord_time.setText("");
        } else {
            holder.tv_punchrecord_time.setText(listData.get(position).getTime());
        }

        // Visibility is set in both branches for the same recycling reason; a missing type hides
        // the icon.
        if (TextUtils.isEmpty(listData.get(position).getType())) {
            holder.iv_punchrecord_state.setVisibility(View.GONE);
        } else {
            holder.iv_punchrecord_state.setVisibility(View.VISIBLE);

            // Only the exact string "0" shows icon_out; any other non-empty value, such as "1",
            // shows icon_in.
            if (listData.get(position).getType().equals("0")) {
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_out);
            } else {
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_in);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list at the moment RecyclerView asks for it.
        return listData.size();
    }

    /**
     * Holds the five row views; the fields are package-private so that the binding class in the
     * same package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_punchrecord_head)
        RoundedImageView iv_punchrecord_head;

        @BindView(R.id.tv_punchrecord_name)
        TextView tv_punchrecord_name;

        @BindView(R.id.tv_punchrecord_num)
        TextView tv_punchrecord_num;

        @BindView(R.id.tv_punchrecord_time)
        TextView tv_punchrecord_time;

        @BindView(R.id.iv_punchrecord_state)
        ImageView iv_punchrecord_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
