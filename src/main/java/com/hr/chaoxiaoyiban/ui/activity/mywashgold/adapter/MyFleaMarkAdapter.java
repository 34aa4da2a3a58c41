/*
 * Lists the user's flea-market posts in item_my_praise rows, using MyAppTestAdapter's holder, and
 * passes the tapped position to the close listener's onDelete.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.view.View;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.MyGoldListItem;

/** The user's flea-market posts: title and price; a row tap calls listener.onDelete (the post's own screen removes it). */
public class MyFleaMarkAdapter extends SimpleRecAdapter<MyGoldListItem, MyAppTestAdapter.ViewHolder> {

    private onCloseListener listener;

    public MyFleaMarkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_praise;
    }

    @Override
    public MyAppTestAdapter.ViewHolder newViewHolder(View view) {
        return new MyAppTestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAppTestAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        // The second line is the coin string followed directly by the amount; an amount of 20
        // shows as that string then 20, with no space added.
        holder.tvInfo.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnCloseListener has to run before rows are tapped; the position passed is the
                // one captured at bind time.
                listener.onDelete(position);
            }
        });
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {
        void onDelete(int position);
    }
}
