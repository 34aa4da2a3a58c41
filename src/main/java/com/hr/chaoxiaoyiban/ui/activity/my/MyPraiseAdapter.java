package com.hr.chaoxiaoyiban.ui.activity.my;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.szysky.customize.siv.util.UIUtils;

import java.util.List;

/** Rows of items the user commented on or liked: title and date (add_date in seconds). */
public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHolder> {

    public interface onItemClickListener {
        void setClick(int position);
    }

    private final List<NewsEntity> list;
    private onItemClickListener listener;

    public MyPraiseAdapter(List<NewsEntity> list) {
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
        NewsEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvDate.setText(TextUtils.isEmpty(entity.getAdd_date()) ? "" : UIUtils.setDataSimple2(Long.parseLong(entity.getAdd_date()) * 1000));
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
        final TextView tvTitle, tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_my_praise_title);
            tvDate = itemView.findViewById(R.id.tv_my_praise_date);
        }
    }
}
