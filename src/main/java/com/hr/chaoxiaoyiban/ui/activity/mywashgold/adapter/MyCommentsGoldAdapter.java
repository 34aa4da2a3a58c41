package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.CommentsGoldEntity;

import java.util.List;

/** The user's comments in the gold area over the caller's list: the post's title and the comment. */
public class MyCommentsGoldAdapter extends RecyclerView.Adapter<MyAppTestAdapter.ViewHolder> {

    private final List<CommentsGoldEntity> list;
    private onItemClickListener listener;

    public MyCommentsGoldAdapter(List<CommentsGoldEntity> list) {
        this.list = list;
    }

    @Override
    public MyAppTestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAppTestAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAppTestAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvInfo.setText(list.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
