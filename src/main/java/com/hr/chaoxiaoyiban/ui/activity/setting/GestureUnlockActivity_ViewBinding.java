/*
 * Finds the lock layout and hint text of the gesture unlock screen by id, searching the window's
 * decor view when no root is given. On unbind it sets both fields back to null.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockLayout;

public class GestureUnlockActivity_ViewBinding implements Unbinder {
    private GestureUnlockActivity target;

    public GestureUnlockActivity_ViewBinding(GestureUnlockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GestureUnlockActivity_ViewBinding(GestureUnlockActivity target, View source) {
        this.target = target;

        // These ids, l_lock_view and tv_hint, are not the ones the setting screen uses, so the
        // unlock layout must define them itself.
        target.mGestureLockLayout = Utils.findRequiredViewAsType(source, R.id.l_lock_view, "field 'mGestureLockLayout'", GestureLockLayout.class);
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintText'", TextView.class);
    }

    @Override
    public void unbind() {
        GestureUnlockActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGestureLockLayout = null;
        target.mHintText = null;
    }
}
