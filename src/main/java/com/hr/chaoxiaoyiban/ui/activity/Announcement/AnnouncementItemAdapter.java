/*
 * Fills each announcement row from an AnnouncementEntity in the base adapter's data list and
 * forwards taps to a listener set by the screen. Rows use the item_announcement layout, and views
 * are looked up once per holder.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.AnnouncementEntity;

/**
 * Announcement rows: title, author and date; a tap reports the row and its announcement.
 */
public class AnnouncementItemAdapter extends SimpleRecAdapter<AnnouncementEntity, AnnouncementItemAdapter.ViewHolder> {
    /**
     * Must be set before a row can be tapped, since onClick calls it with no null check.
     */
    private onItemClickListener listener;

    public AnnouncementItemAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_announcement;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item is captured by the click listener, so a tap reports the entity that was bound
        // into this row.
        final AnnouncementEntity item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAdd_user_name());
        holder.date.setText(item.getPub_date());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one given at bind time.
                listener.onItemClick(position, item);
            }
        });
    }

    public interface onItemClickListener {
        void onItemClick(int position, AnnouncementEntity item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView author;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            // The author name is shown in the view with id tv_school_name.
            author = itemView.findViewById(R.id.tv_school_name);
            date = itemView.findViewById(R.id.tv_date);
        }
    }
}
