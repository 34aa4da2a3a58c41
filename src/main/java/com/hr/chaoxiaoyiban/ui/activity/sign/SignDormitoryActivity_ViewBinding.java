/*
 * Binds SignDormitoryActivity's seven annotated view fields to views looked up by id under a root
 * view, and nulls them all in unbind. The one-argument constructor uses the window's decor view as
 * root, so the activity's layout must already be set. unbind works once; a second call throws
 * because the target reference was cleared.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class SignDormitoryActivity_ViewBinding implements Unbinder {
    private SignDormitoryActivity target;

    public SignDormitoryActivity_ViewBinding(SignDormitoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignDormitoryActivity_ViewBinding(SignDormitoryActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws at once with the field named in the
        // message, so a layout edit that drops or retypes one of these views fails at bind time.
        target.tvDormitorySignAddress = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_address, "field 'tvDormitorySignAddress'", TextView.class);
        target.tvDormitorySignTime = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_time, "field 'tvDormitorySignTime'", TextView.class);
        target.ivDormitorySignState = Utils.findRequiredViewAsType(source, R.id.iv_dormitory_sign_state, "field 'ivDormitorySignState'", ImageView.class);
        target.tvDormitorySignSign = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_sign, "field 'tvDormitorySignSign'", TextView.class);
        target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
        target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
        target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignDormitoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first makes any repeated unbind fail the null check
        // above.
        this.target = null;

        target.tvDormitorySignAddress = null;
        target.tvDormitorySignTime = null;
        target.ivDormitorySignState = null;
        target.tvDormitorySignSign = null;
        target.tvDormitorySignPublisher = null;
        target.llDormitorySignPublisher = null;
        target.ivReposition = null;
    }
}
