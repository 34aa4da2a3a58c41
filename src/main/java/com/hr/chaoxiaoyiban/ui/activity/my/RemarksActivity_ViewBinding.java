/*
 * Binds the remark input field and its clear icon by id from the activity's layout, and sets both
 * fields and the target to null on unbind. The one-argument constructor searches the window decor
 * view.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class RemarksActivity_ViewBinding implements Unbinder {
    private RemarksActivity target;

    public RemarksActivity_ViewBinding(RemarksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemarksActivity_ViewBinding(RemarksActivity target, View source) {
        this.target = target;

        target.et_input_remarks = Utils.findRequiredViewAsType(source,R.id.et_remarks_input_remarks,"field 'et_input_remarks'",EditText.class);
        target.iv_clear = Utils.findRequiredViewAsType(source,R.id.iv_remarks_clear,"field 'iv_clear'",ImageView.class);
    }

    @Override
    public void unbind() {
        RemarksActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input_remarks = null;
        target.iv_clear = null;
    }
}
