/*
 * Binds the seven views of one sign-list row to the matching fields of a
 * SignPeopleItemAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view id under the given source view and casts it to the field's type. unbind nulls the same
 * fields and the stored target.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class SignPeopleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignPeopleItemAdapter.ViewHolder target;

  public SignPeopleItemAdapter$ViewHolder_ViewBinding(SignPeopleItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the quoted field name goes into that error message.
    target.ivItemSignListInIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_icon, "field 'ivItemSignListInIcon'", ImageView.class);
    target.tvItemSignInStudent = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_student, "field 'tvItemSignInStudent'", TextView.class);
    target.tvItemSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_title, "field 'tvItemSignInTitle'", TextView.class);
    target.tvItemSignListInSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_list_in_sign, "field 'tvItemSignListInSign'", TextView.class);
    target.ivItemSignListInLine = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_line, "field 'ivItemSignListInLine'", ImageView.class);
    target.ivItemSignListInCrown = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_crown, "field 'ivItemSignListInCrown'", ImageView.class);
    target.tvItemSignInIsmy = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_ismy, "field 'tvItemSignInIsmy'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPeopleItemAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSignListInIcon = null;
    target.tvItemSignInStudent = null;
    target.tvItemSignInTitle = null;
    target.tvItemSignListInSign = null;
    target.ivItemSignListInLine = null;
    target.ivItemSignListInCrown = null;
    target.tvItemSignInIsmy = null;
  }
}
