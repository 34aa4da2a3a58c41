/*
 * RecyclerView adapter for the comment list of a detail screen: each row shows an avatar, a name,
 * a formatted date, the content and a like control. Rows are drawn from a list the caller supplies
 * with setList. Taps go back by position through onClickPraiseListener, one callback for the
 * avatar and one for the like icon. Whether the like count is visible in a row also serves as the
 * record of whether the current user has liked that comment.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleDetailCommentEntity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

import java.util.ArrayList;

public class StyleDetailAdapter extends RecyclerView.Adapter<StyleDetailAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<StyleDetailCommentEntity> list = new ArrayList<>();
    /**
     * Receives both row callbacks; it must be set before any row is tapped.
     */
    private onClickPraiseListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commentlist_content)
        TextView tvContent;
        @BindView(R.id.tv_commentlist_date)
        TextView tvDate;
        @BindView(R.id.tv_commentlist_name)
        TextView tvName;
        @BindView(R.id.iv_commentlist_headportrait)
        CircleImageView ivHeadPortrait;
        @BindView(R.id.iv_style_detail_adapter_praise)
        ImageView iv_style_detail_adapter_praise;
        @BindView(R.id.tv_adapter_browseNum)
        TextView tv_adapter_browseNum;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickPraiseListener(onClickPraiseListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object; after changing it, call a notify method on the adapter.
     */
    public void setList(ArrayList<StyleDetailCommentEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_style_detail_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        // The avatar loads from the network URL, with the head_icon drawable passed in the loader
        // options.
        ILFactory.getLoader().loadNet(myViewHolder.ivHeadPortrait, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        myViewHolder.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; the caller looks up the entity in its own list.
                listener.lookPersonalInfo(position);
            }
        });
        //名字
        if(list.get(position).getName()!=null && !TextUtils.isEmpty(list.get(position).getName())){
            // A null or empty name, date or content each becomes empty text, so a reused holder
            // never keeps an older row's values.
            myViewHolder.tvName.setText(list.get(position).getName());
        }else {
            myViewHolder.tvName.setText("");
        }

        //时间
        if(list.get(position).getAdd_date()!=null && !TextUtils.isEmpty(list.get(position).getAdd_date())){
            // The raw add_date is formatted by BaseTools.GetSStoYMDTH before display.
            myViewHolder.tvDate.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
        }else {
            myViewHolder.tvDate.setText("");
        }

        //内容
        if(list.get(position).getContent()!=null && !TextUtils.isEmpty(list.get(position).getContent())){
            myViewHolder.tvContent.setText(list.get(position).getContent());
        }else {
            myViewHolder.tvContent.setText("");
        }

        // When is_user_zan is 0, the row shows the unliked icon and no count; any other value
        // shows the liked icon with like_num, so like_num 12 displays 12.
        if (list.get(position).getIs_user_zan() == 0) {
            myViewHolder.iv_style_detail_adapter_praise.setImageResource(R.mipmap.icon_unpraise);
            //不显示数字
            myViewHolder.tv_adapter_browseNum.setVisibility(View.GONE);
        } else {
            myViewHolder.iv_style_detail_adapter_praise.setImageResource(R.mipmap.icon_praise);

            myViewHolder.tv_adapter_browseNum.setText(""+list.get(position).getLike_num());
            //显示数字
            myViewHolder.tv_adapter_browseNum.setVisibility(View.VISIBLE);
        }

        // The click reaches the listener only while the count is hidden, that is, while the user
        // has not liked the comment; after the caller sets the flag and the row rebinds, further
        // taps are ignored.
        myViewHolder.iv_style_detail_adapter_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果显示数字，则不允许再点赞，如果不显示数字，则允许点赞
                if (myViewHolder.tv_adapter_browseNum.getVisibility() == View.GONE) {
                    // The icon is not changed here; the caller must update is_user_zan and refresh
                    // the row for the like to show.
                    listener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface onClickPraiseListener {
        void onClick(int position);

        //查看个人信息
        void lookPersonalInfo(int position);
    }
}
