/*
 * Fills each row of a list of sign-in records with an avatar, a name, a user name, a highlight for
 * the current user's own record, and a status line. The status line depends on the sign count, the
 * sign date and the end time. Clicking the row opens a detail screen chosen by sign-in type and
 * activity type, and passes the whole record. Clicking the avatar opens DynamicStateActivity with
 * the user's id and type. Rows come from the data list kept by SimpleRecAdapter, and ButterKnife
 * binds the views in ViewHolder.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

public class SignPeopleItemAdapter extends SimpleRecAdapter<SignEntity, SignPeopleItemAdapter.ViewHolder> {

    /**
     * Kept for string and color lookups and for starting activities from the click listeners.
     */
    Context context;

    public SignPeopleItemAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SignEntity entity = data.get(position);

        // The avatar is fetched from the network, with head_icon passed as the loader option.
        ILFactory.getLoader().loadNet(holder.ivItemSignListInIcon, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // Empty names are written as "" explicitly, so a recycled row never keeps the previous
        // record's text.
        if (!TextUtils.isEmpty(entity.getName())) {
            holder.tvItemSignInTitle.setText(entity.getName());
        } else {
            holder.tvItemSignInTitle.setText("");
        }

        // The student view shows the user name.
        if (!TextUtils.isEmpty(entity.getUser_name())) {
            holder.tvItemSignInStudent.setText(entity.getUser_name());
        } else {
            holder.tvItemSignInStudent.setText("");
        }


        // is_my 0 hides the badge and crown and uses the transparent border. Any other value shows
        // both and uses the red border.
        if (entity.getIs_my() == 0) {
            holder.tvItemSignInIsmy.setVisibility(View.GONE);
            holder.ivItemSignListInCrown.setVisibility(View.GONE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_tran_white);
        } else {
            holder.tvItemSignInIsmy.setVisibility(View.VISIBLE);
            holder.ivItemSignListInCrown.setVisibility(View.VISIBLE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_red);
        }


        // Only an own record (is_my exactly 1) with a real count shows the count. For example,
        // sign_in_num 5 gives had_sign_ formatted with "5" in gray. Other records, or a count of
        // -1, fall through to the date check.
        if (entity.getIs_my() == 1 && (entity.getSign_in_num() != -1)) {
            holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign_,entity.getSign_in_num()+""));
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        } else {
            // With no sign date, sign_in_end must hold a whole number, because Long.parseLong
            // throws on anything else. It is compared directly with BaseTools.getNowTime().
            if (TextUtils.isEmpty(entity.getSign_in_date())) {
                long endTime = Long.parseLong(entity.getSign_in_end());
                // Past the end time the status is no_sign in gray. Otherwise it is go_to_sign in
                // red, inviting the user to sign.
                if (BaseTools.getNowTime() > endTime) {
                    holder.tvItemSignListInSign.setText(R.string.no_sign);
                    holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                } else {
                    holder.tvItemSignListInSign.setText(R.string.go_to_sign);
                    holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                // A present sign date is shown after the had_sign text, in gray.
                holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign) + entity.getSign_in_date());
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
            }

        }

        // Listeners are set again on every bind and capture this position. The record is read from
        // data when the click happens, not at bind time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // The detail screen depends on sign_in_type first. activity_type is consulted only
                // when sign_in_type is 0, where 0 means the course screen and any other value
                // means the face-to-face screen.
                if (data.get(position).getSign_in_type() == 2) {//宿舍签到
                    intent.setClass(SignPeopleItemAdapter.this.context, SignDormitoryShowActivity.class);
                } else if (data.get(position).getSign_in_type() == 1) {//课程签到
                    intent.setClass(SignPeopleItemAdapter.this.context, SignCourseShowActivity.class);
                } else if (data.get(position).getSign_in_type() == 0) {
                    if (data.get(position).getActivity_type() == 0) {// 活动签到
                        intent.setClass(SignPeopleItemAdapter.this.context, SignCourseShowActivity.class);
                    } else {
                        intent.setClass(SignPeopleItemAdapter.this.context, SignFaceToFaceShowActivity.class);
                    }
                }

                Bundle bundle = new Bundle();
                // The full record travels as a Serializable extra under "signEntity", which the
                // detail screens read.
                bundle.putSerializable("signEntity", data.get(position));
                intent.putExtras(bundle);
                SignPeopleItemAdapter.this.context.startActivity(intent);

            }
        });

        holder.ivItemSignListInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The profile screen receives only the user id and the user type as strings.
                b.putString("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                b.putString("TO_SEEPEOPLE_IDENTITY", data.get(position).getUser_type());
                Intent profileIntent = new Intent(SignPeopleItemAdapter.this.context, DynamicStateActivity.class);
                profileIntent.putExtras(b);
                SignPeopleItemAdapter.this.context.startActivity(profileIntent);

            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        // Row layout that the base adapter inflates before newViewHolder wraps it.
        return R.layout.item_sign_list_in;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_sign_list_in_icon)
        ImageView ivItemSignListInIcon;
        @BindView(R.id.tv_item_sign_in_student)
        TextView tvItemSignInStudent;
        @BindView(R.id.tv_item_sign_in_title)
        TextView tvItemSignInTitle;
        @BindView(R.id.tv_item_sign_list_in_sign)
        TextView tvItemSignListInSign;

        /**
         * Row root kept for the whole-row click listener. It is not bound by ButterKnife.
         */
        View view;
        @BindView(R.id.iv_item_sign_list_in_line)
        ImageView ivItemSignListInLine;
        @BindView(R.id.iv_item_sign_list_in_crown)
        ImageView ivItemSignListInCrown;
        @BindView(R.id.tv_item_sign_in_ismy)
        TextView tvItemSignInIsmy;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Fills every @BindView field from itemView through the generated ViewHolder binding
            // class.
            ButterKnife.bind(this, itemView);

        }
    }
}
