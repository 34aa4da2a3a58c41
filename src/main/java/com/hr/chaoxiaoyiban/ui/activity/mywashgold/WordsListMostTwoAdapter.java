/*
 * Binds WordsEntity items into the shared words row layout: network avatar, user name, formatted
 * add date and content. Tapping an avatar starts DynamicStateActivity with that row's user id and
 * type. It mirrors WordsListAdapter except that it overrides getItemCount. SimpleRecAdapter holds
 * the data list and inflates the layout for each new holder. The holder binds its views through
 * ButterKnife in its constructor.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.WordsEntity;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class WordsListMostTwoAdapter extends SimpleRecAdapter<WordsEntity, WordsListMostTwoAdapter.ViewHolder> {
    /**
     * Used as the launching context when an avatar click opens the user's page.
     */
    private Context mContext;
    public WordsListMostTwoAdapter(Context cxt) {
        super(cxt);
        this.mContext = cxt;
    }

    @Override
    public WordsListMostTwoAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is the full data list size, e.g. 5 entries give 5 rows.
        return data.size();
    }

    @Override
    public void onBindViewHolder(WordsListMostTwoAdapter.ViewHolder holder, final int position) {
        // The avatar URL is loaded with no extra loader options.
        ILFactory.getLoader().loadNet(holder.ivWordsListItemHead, data.get(position).getAvatar(), null);
        // Missing fields are written as "" so recycled rows drop stale values.
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.tvWordsListItemName.setText(data.get(position).getUser_name());
        } else {
            holder.tvWordsListItemName.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getAdd_date())){
            // add_date is shown only after conversion by BaseTools.
            holder.tvWordsListItemTime.setText(BaseTools.GetSStoMDHMSlash(data.get(position).getAdd_date()));
        } else{
            holder.tvWordsListItemTime.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getContent())){
            holder.tvWordsListItemTxt.setText(data.get(position).getContent());
        } else {
            holder.tvWordsListItemTxt.setText("");
        }

        // Uses the bind-time position to look up the entry at click time, then sends its user id
        // and type as extras.
        holder.ivWordsListItemHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,  DynamicStateActivity.class);
                intent.putExtra("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.get(position).getUser_type());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Shares the row layout with WordsListAdapter.
        return R.layout.activity_words_list_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_words_list_item_head)
        RoundedImageView ivWordsListItemHead;
        @BindView(R.id.tv_words_list_item_name)
        TextView tvWordsListItemName;
        @BindView(R.id.tv_words_list_item_time)
        TextView tvWordsListItemTime;
        @BindView(R.id.tv_words_list_item_txt)
        TextView tvWordsListItemTxt;
        public ViewHolder(View view) {
            super(view);
            // Assigns the annotated fields via the generated
            // WordsListMostTwoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
