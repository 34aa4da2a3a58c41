/*
 * Lists the server's MyExtraMenuEntity rows and adds one fixed settings row after them. A tap on
 * any row goes to the listener set by setOnItemClickListener. The listener receives the row's
 * entity, or null for the settings row.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.MyExtraMenuEntity;

/** The "my" page's menu: the server's extra rows, then a settings row (reported as a null entity). */
public class MypageAdapter extends SimpleRecAdapter<MyExtraMenuEntity, MypageAdapter.ViewHolder> {

    public interface onItemClickListener {
        void onItemClick(MyExtraMenuEntity entity);
    }

    private onItemClickListener listener;

    public MypageAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row comes after the data: with 3 menu rows the count is 4, and position 3 is
        // the settings row.
        return data.size() + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mypage;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the data yield null, which both picks the settings text and is what the
        // listener receives.
        final MyExtraMenuEntity entity = position < data.size() ? data.get(position) : null;
        holder.tvName.setText(entity == null ? context.getString(R.string.setting) : entity.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing.
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_mypage_name);
        }
    }
}
