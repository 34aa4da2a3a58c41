/*
 * Fills the five view fields of BellDetailActivity by resource id from a given root view, and
 * nulls them again on unbind; calling unbind a second time throws.
 */
package com.hr.chaoxiaoyiban.ui.activity.bell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class BellDetailActivity_ViewBinding implements Unbinder {
    private BellDetailActivity target;

    public BellDetailActivity_ViewBinding(BellDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BellDetailActivity_ViewBinding(BellDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_bell_detail_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_content, "field 'tvContent'", TextView.class);
        target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_look_more, "field 'tvLookMore'", TextView.class);
    }

    @Override
    public void unbind() {
        BellDetailActivity target = this.target;
        // Nulling target first makes the second call land here, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvLookMore = null;
    }
}
