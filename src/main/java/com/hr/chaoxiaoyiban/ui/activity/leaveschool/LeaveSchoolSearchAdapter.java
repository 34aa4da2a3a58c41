/*
 * Shows leave-school search results in a RecyclerView. setList swaps in a new list and redraws it,
 * and onBindViewHolder turns each entity into a name line, a finished or unfinished state and a
 * class path. Row taps go to the registered onClickListener by position. The state label also
 * decides whether a tap counts, so only rows shown as unfinished report taps.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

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

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.LeaveSchoolListEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolSearchAdapter extends RecyclerView.Adapter<LeaveSchoolSearchAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first setList.
     */
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private onClickListener listener;

    public LeaveSchoolSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws every row; a null list would make getItemCount
     * throw.
     */
    public void setList(List<LeaveSchoolListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_search, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Name N with sn S gives "N-S"; a null or empty sn gives just N, since TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty(list.get(position).getSn())) {
            holder.tvName.setText(list.get(position).getName() + "-" + list.get(position).getSn());
        } else {
            holder.tvName.setText(list.get(position).getName());
        }

        // Only the exact string "1" counts as finished; any other value, including null, is shown
        // as unfinished with the arrow visible.
        if ("1".equals(list.get(position).getFinish())) {
            holder.tvState.setText("已完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            holder.ivArrowRight.setVisibility(View.INVISIBLE);
        } else {
            holder.tvState.setText("未完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.ivArrowRight.setVisibility(View.VISIBLE);
        }

        // Builds class-department-school and puts the second department level after the class when
        // it exists. For example, class C, departments D2 and D and school S give "C-D2-D-S",
        // otherwise "C-D-S".
        if (TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());
        } else {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-"
                    + list.get(position).getDepartments_name2() + "-" + list.get(position).getDepartments_name() + "-" + list.get(position).getSchool_name());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereads the bound label rather than the entity, so the rule matches what the row
                // currently shows; with no listener set, taps are ignored.
                if ("未完成".equals(holder.tvState.getText().toString())) {
                    if (listener != null) listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_school_search_name)
        TextView tvName;
        @BindView(R.id.tv_leave_school_search_state)
        TextView tvState;
        @BindView(R.id.tv_leave_school_search_className)
        TextView tvClassName;
        @BindView(R.id.iv_arrow_right)
        ImageView ivArrowRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped unfinished row.
     */
    public interface onClickListener {
        void onClick(int position);
    }
}
