/*
 * Fills a grid cell's holder with its avatar image, name text and clickable row, each found by id
 * in the cell's view. On unbind it sets all three fields back to null.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class UnConfirmedAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private UnConfirmedAdapter.MyViewHolder target;

    public UnConfirmedAdapter$MyViewHolder_ViewBinding(UnConfirmedAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the item layout or the view found has
        // another type.
        target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_unconfirmed_peopleHead, "field 'ivPeopleHead'", ImageView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_unconfirmed_peopleName, "field 'tvPeopleName'", TextView.class);
        target.ll_unconfirm = Utils.findRequiredViewAsType(source, R.id.ll_unconfirm, "field 'll_unconfirm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnConfirmedAdapter.MyViewHolder target = this.target;
        // Only the first unbind succeeds; a repeat throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPeopleHead = null;
        target.tvPeopleName = null;
        target.ll_unconfirm = null;
    }
}
