/*
 * Binds the ListView and LinearLayout fields of TLabelSelectActivity to their views by id through
 * ButterKnife, and sets them back to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class TLabelSelectActivity_ViewBinding implements Unbinder {
    private TLabelSelectActivity target;

    public TLabelSelectActivity_ViewBinding(TLabelSelectActivity target) {
        // When no view is given, the lookup runs over the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TLabelSelectActivity_ViewBinding(TLabelSelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and names the field in the message.
        target.lvDeclareOptionList = Utils.findRequiredViewAsType(source, R.id.lv_declare_option_list, "field 'lvDeclareOptionList'", ListView.class);
        target.llDeclareOptionItem = Utils.findRequiredViewAsType(source, R.id.ll_declare_option_item, "field 'llDeclareOptionItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TLabelSelectActivity target = this.target;
        // unbind works once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDeclareOptionList = null;
        target.llDeclareOptionItem = null;
    }
}
