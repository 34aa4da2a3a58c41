/*
 * Binds the list activity's XRecyclerView field by looking up its view id, and clears that field
 * on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an XRecyclerView; the
    // quoted field name appears in that error.
    target.xRecyclerView_campuspass = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_campuspass, "field 'xRecyclerView_campuspass'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    // Only the first unbind succeeds; any later call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_campuspass = null;
  }
}
