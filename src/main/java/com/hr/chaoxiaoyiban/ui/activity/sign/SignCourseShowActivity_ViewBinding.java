/*
 * Wires SignCourseShowActivity's view fields to views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may run only once, because a second call finds the stored target already cleared
 * and throws.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class SignCourseShowActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind and is null afterwards, which is how
     * unbind detects a repeated call.
     */
    private SignCourseShowActivity target;

    /**
     * Lookup starts at the window's decor view, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent under source, or the view is not of the
        // given class, the utility throws with the quoted field description in its message. A
        // layout change that drops or retypes any of these twelve views therefore fails here at
        // bind time.
        target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
        target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
        target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
        target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
        target.tvCourseSignSign = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
        target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
        target.tvCourseSignSeePeopele = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_seePeopele, "field 'tvCourseSignSeePeopele'", TextView.class);
        target.activitySignCourse = Utils.findRequiredViewAsType(source, R.id.activity_sign_course, "field 'activitySignCourse'", LinearLayout.class);
        target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
        target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
        target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
        target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared after the binding lets go of it.
        SignCourseShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the hierarchy be collected with the activity; any
        // later use of these fields in the activity sees null.
        target.tvCourseSignCourse = null;
        target.tvCourseSignAddress = null;
        target.tvCourseSignTime = null;
        target.ivCourseSignState = null;
        target.tvCourseSignSign = null;
        target.tvCourseSignCourseTip = null;
        target.tvCourseSignSeePeopele = null;
        target.activitySignCourse = null;
        target.tvCourseActivityTime = null;
        target.tvCourseSignPublisher = null;
        target.llCourseSignPublisher = null;
        target.ivReposition = null;
    }
}
