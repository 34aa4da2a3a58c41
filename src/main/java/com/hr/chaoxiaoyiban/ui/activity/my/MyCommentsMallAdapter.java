package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.CommentsMallEntity;

import java.util.List;

/** Rows of the user's comments on goods. */
public class MyCommentsMallAdapter extends RecyclerView.Adapter<MyCommentsMallAdapter.ViewHolder> {

    public interface onItemClickListener {
        void setClick(int position);
    }

    private final List<CommentsMallEntity> list;
    private onItemClickListener listener;

    public MyCommentsMallAdapter(List<CommentsMallEntity> list) {
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CommentsMallEntity entity = list.get(position);
        holder.tvContent.setText(entity.getContent());
        holder.tvGoods.setText(holder.itemView.getContext().getString(R.string.my_goods_no, entity.getGoods_id()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent, tvGoods;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_my_praise_title);
            tvGoods = itemView.findViewById(R.id.tv_my_praise_date);
        }
    }
}
