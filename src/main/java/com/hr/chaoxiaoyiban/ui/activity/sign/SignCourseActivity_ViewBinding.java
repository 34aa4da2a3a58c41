/*
 * Connects SignCourseActivity's view fields and click handler to its layout. The constructor looks
 * up each required view by id under a root view, casts it into the matching field, and routes
 * clicks on the sign button, reposition icon and people-list entry to target.onClick. It keeps
 * those three views so that unbind can detach their listeners. unbind clears every field and
 * listener and may run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class SignCourseActivity_ViewBinding implements Unbinder {
  private SignCourseActivity target;

  private View signClickView;
  private View repositionClickView;
  private View seePeopleClickView;

  public SignCourseActivity_ViewBinding(SignCourseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignCourseActivity_ViewBinding(final SignCourseActivity target,View source){
    this.target = target;
    View view;
    // The quoted description goes into the error raised when the id is missing or the view has
    // another type.
    target.sclCourseSign = Utils.findRequiredViewAsType(source, R.id.scl_course_sign, "field 'sclCourseSign'", ScrollView.class);
    target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
    target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
    target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
    target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
    target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
    // The view is looked up once and then cast, so the same view serves both as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign' and method 'onClick'");
    target.tvCourseSignSign = Utils.castView(view, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
    signClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick, which
    // limits duplicate sign requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
    target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
    target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Reposition, "field 'ivReposition' and method 'onClick'");
    target.ivReposition = Utils.castView(view, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    repositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The people-list entry gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.tv_course_sign_seePeopele, "method 'onClick'");
    seePeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignCourseActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sclCourseSign = null;
    target.tvCourseSignCourse = null;
    target.tvCourseSignAddress = null;
    target.tvCourseActivityTime = null;
    target.tvCourseSignTime = null;
    target.ivCourseSignState = null;
    target.tvCourseSignSign = null;
    target.tvCourseSignCourseTip = null;
    target.tvCourseSignPublisher = null;
    target.llCourseSignPublisher = null;
    target.ivReposition = null;

    // Removing the listeners drops their references to target, so the detached views no longer
    // hold on to the activity.
    signClickView.setOnClickListener(null);
    signClickView = null;
    repositionClickView.setOnClickListener(null);
    repositionClickView = null;
    seePeopleClickView.setOnClickListener(null);
    seePeopleClickView = null;
  }
}
