/*
 * Binds the activity's recycler view and root layout, and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so it has to run after the content view is set.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class SignPeopleListActivity_ViewBinding implements Unbinder {
  private SignPeopleListActivity target;

  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.xRecyclerViewPeopleList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_people_list, "field 'xRecyclerViewPeopleList'", XRecyclerView.class);
    target.activitySignPeopleList = Utils.findRequiredViewAsType(source, R.id.activity_sign_people_list, "field 'activitySignPeopleList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignPeopleListActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPeopleList = null;
    target.activitySignPeopleList = null;
  }
}
