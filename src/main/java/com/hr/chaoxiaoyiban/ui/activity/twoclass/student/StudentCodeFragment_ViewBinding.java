/*
 * Connects the five view fields of StudentCodeFragment to views found by ID under a given root
 * view, and sets them back to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

public class StudentCodeFragment_ViewBinding implements Unbinder {
  private StudentCodeFragment target;

  /**
   * The caller supplies the root view, since this binding has no constructor that takes a window.
   * Each lookup must find a view of the stated type, or Utils throws with the quoted field name.
   */
  public StudentCodeFragment_ViewBinding(StudentCodeFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_label, "field 'rv_label'", RecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tvQrCodeMineHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_mine_hint, "field 'tvQrCodeMineHint'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCodeFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tv_nickname = null;
    target.rv_label = null;
    target.iv_avatar = null;
    target.tvQrCodeMineHint = null;
  }
}
