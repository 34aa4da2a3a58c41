/*
 * ButterKnife-style binding: the constructor looks up four views in a source view and writes them
 * into the activity's fields. unbind clears those fields once, so the activity no longer holds the
 * views.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.MyWebView;

/**
 * Binds the detail screen's title, author, date and content views into AnnouncementDetailActivity.
 */
public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.wb_style_detail_head = Utils.findRequiredViewAsType(source, R.id.wb_style_detail_head, "field 'wb_style_detail_head'", MyWebView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_school_name = null;
    target.tv_date = null;
    target.wb_style_detail_head = null;
  }
}
