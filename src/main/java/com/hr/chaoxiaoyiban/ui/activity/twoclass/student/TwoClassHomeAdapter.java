/*
 * Binds two-class items to rows or grid cells, each with a title and a picture loaded from the
 * network, and reports taps to the listener the host sets. The static open method turns an item
 * into the matching screen, so a host can call it from its click listener with the tapped item.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.TwoClassHomeEntity;

import java.util.List;

/** Two-class items: type 0 a list row, type 1 a grid cell (picture over title). */
public class TwoClassHomeAdapter extends SimpleRecAdapter<TwoClassHomeEntity, TwoClassHomeAdapter.ViewHolder> {

    /**
     * 0 picks the list row layout; any other value picks the grid cell.
     */
    private int type;

    public TwoClassHomeAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<TwoClassHomeEntity> list) {
        setData(list);
    }

    public void setOnItemClickListener(RecItemClick listener) {
        setRecItemClick(listener);
    }

    /** Opens an item: file type "2" the voice and video screen {id, type}, others the details {id}. */
    public static void open(Context context, TwoClassHomeEntity item) {
        // Example: an item with file type "2" opens the audio and video screen with extras id and
        // type "2"; file type "1" or null opens the sign-in screen with only the id.
        Intent intent = new Intent(context, "2".equals(item.getFile_type()) ? TwoClassVoiceAndVideoActivity.class : ClassDetailsActivity.class);
        intent.putExtra("id", item.getId());
        if ("2".equals(item.getFile_type())) {
            intent.putExtra("type", item.getFile_type());
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return type == 0 ? R.layout.item_two_class_home_list : R.layout.item_two_class_home_grid;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        ILFactory.getLoader().loadNet(holder.pic, data.get(position).getImg(), new ILoader.Options(R.mipmap.icon_empty));
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                // The adapter position is read at tap time, so it matches the row's current place
                // even after rows were added.
                getRecItemClick().onItemClick(holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView pic;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_two_class_item_title);
            pic = itemView.findViewById(R.id.iv_two_class_item_pic);
        }
    }
}
