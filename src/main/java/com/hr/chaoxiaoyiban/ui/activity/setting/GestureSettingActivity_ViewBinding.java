/*
 * Finds the gesture layout, the pattern display view and the hint text of the gesture setting
 * screen by id and stores them in the activity's fields. On unbind it clears all three, and a
 * second unbind throws.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockDisplayView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockLayout;

public class GestureSettingActivity_ViewBinding implements Unbinder {
    private GestureSettingActivity target;

    public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
        // With no root given, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GestureSettingActivity_ViewBinding(GestureSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view found has another
        // type; the quoted field name goes into the error message.
        target.mGestureLockLayout = Utils.findRequiredViewAsType(source, R.id.l_gesture_view, "field 'mGestureLockLayout'", GestureLockLayout.class);
        target.mLockDisplayView = Utils.findRequiredViewAsType(source, R.id.l_display_view, "field 'mLockDisplayView'", GestureLockDisplayView.class);
        target.mSettingHintText = Utils.findRequiredViewAsType(source, R.id.tv_setting_hint, "field 'mSettingHintText'", TextView.class);
    }

    @Override
    public void unbind() {
        GestureSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.mGestureLockLayout = null;
        target.mLockDisplayView = null;
        target.mSettingHintText = null;
    }
}
