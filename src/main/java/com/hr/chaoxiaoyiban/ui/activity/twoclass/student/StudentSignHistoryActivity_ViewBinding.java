/*
 * Binds StudentSignHistoryActivity's eight view fields to views looked up by ID, either in the
 * activity's window or under a given root view. unbind sets them back to null. Each lookup throws,
 * naming the field, if the view is missing or has the wrong type, so layout IDs and field types
 * must stay in step.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class StudentSignHistoryActivity_ViewBinding implements Unbinder {
  private StudentSignHistoryActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be set when this runs.
   */
  public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first failure stops construction with the remaining fields
   * unset.
   */
  public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target, View source) {
    this.target = target;

    target.rlCheckInTop = Utils.findRequiredViewAsType(source, R.id.rl_check_in_top, "field 'rlCheckInTop'", RelativeLayout.class);
    target.tvStudentSignHistoryBack = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_back, "field 'tvStudentSignHistoryBack'", TextView.class);
    target.tvStudentSignHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time, "field 'tvStudentSignHistoryTime'", TextView.class);
    target.ivCheckInBgPic = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bgPic, "field 'ivCheckInBgPic'", ImageView.class);
    target.tvStudentSignSuccess = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_success, "field 'tvStudentSignSuccess'", TextView.class);
    target.llStudentSignHistory = Utils.findRequiredViewAsType(source, R.id.ll_student_sign_history, "field 'llStudentSignHistory'", LinearLayout.class);
    target.ivStudentSignTick = Utils.findRequiredViewAsType(source, R.id.iv_student_sign_tick, "field 'ivStudentSignTick'", ImageView.class);
    target.tvStudentSignHistoryTime2 = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time_2, "field 'tvStudentSignHistoryTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind throws instead
    // of touching stale views.
    StudentSignHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCheckInTop = null;
    target.tvStudentSignHistoryBack = null;
    target.tvStudentSignHistoryTime = null;
    target.ivCheckInBgPic = null;
    target.tvStudentSignSuccess = null;
    target.llStudentSignHistory = null;
    target.ivStudentSignTick = null;
    target.tvStudentSignHistoryTime2 = null;
  }
}
