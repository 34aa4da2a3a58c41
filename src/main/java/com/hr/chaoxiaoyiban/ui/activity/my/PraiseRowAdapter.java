/*
 * Binds each element of a caller-owned list into an item_my_praise row, with subclasses supplying
 * the title and the second line, and reports taps by position to an optional listener.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;

import java.util.List;

/** Rows of item_my_praise: a title and a line under it; a tap hands the row's position to the listener. */
public abstract class PraiseRowAdapter<T> extends RecyclerView.Adapter<PraiseRowAdapter.ViewHolder> {

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held by reference, not copied, so the count and the rows follow whatever the caller's list
     * holds when RecyclerView asks.
     */
    private final List<T> list;
    private onItemClickListener listener;

    protected PraiseRowAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract String title(T entity);

    /**
     * Receives the row view's context, so a subclass can build the line from resources.
     */
    protected abstract String line(Context context, T entity);

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        T entity = list.get(position);
        holder.tvTitle.setText(title(entity));
        holder.tvLine.setText(line(holder.itemView.getContext(), entity));
        // The listener is read at tap time, so one set after binding still gets clicks. The
        // position is the one captured when the row was bound, and with no listener set a tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvLine;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_my_praise_title);
            tvLine = itemView.findViewById(R.id.tv_my_praise_date);
        }
    }
}
