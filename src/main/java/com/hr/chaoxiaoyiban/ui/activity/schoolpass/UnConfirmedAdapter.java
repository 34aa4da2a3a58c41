/*
 * Feeds the grid from a list the activity hands over. It binds each entry's user name and avatar
 * into a cell and reports taps, by position, through a listener the activity sets. After changing
 * the list, the caller must call notifyDataSetChanged for the grid to redraw.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.UnConfirmedEntity;

import java.util.ArrayList;

public class UnConfirmedAdapter extends RecyclerView.Adapter<UnConfirmedAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up on the next
     * notifyDataSetChanged.
     */
    public void setList(ArrayList<UnConfirmedEntity> list) {
        this.list = list;
    }

    @Override
    public UnConfirmedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unconfirmed, null);
        return new UnConfirmedAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnConfirmedAdapter.MyViewHolder holder, final int position) {
        // A null or empty name is written as an empty string, so a reused cell does not keep the
        // previous entry's name.
        if (list.get(position).getAdd_user_name() == null || TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
            holder.tvPeopleName.setText("");
        } else {
            holder.tvPeopleName.setText(list.get(position).getAdd_user_name());
        }

        // Loads the avatar from the entry's address, passing head_icon in the loader options.
        ILFactory.getLoader().loadNet(holder.ivPeopleHead, list.get(position).getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));

        // The listener receives the position bound here, and the activity reads its list at that
        // index.
        holder.ll_unconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The three fields are filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_unconfirmed_peopleHead)
        ImageView ivPeopleHead;
        @BindView(R.id.tv_unconfirmed_peopleName)
        TextView tvPeopleName;
        @BindView(R.id.ll_unconfirm)
        LinearLayout ll_unconfirm;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onClick(int position);
    }


}
