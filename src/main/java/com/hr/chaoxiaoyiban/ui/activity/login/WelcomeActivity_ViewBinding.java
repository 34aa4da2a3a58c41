/*
 * Binds WelcomeActivity's views: it looks them up under the activity's decor view, stores them in
 * the activity's fields, and sends clicks on the ad picture and skip button to
 * WelcomeActivity.onClick through debouncing listeners. unbind clears the fields and the listeners
 * and may be called only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ResizableImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View adPicView;
  private View skipBtView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_wel_ad_pic, "field 'ivWelAdPic' and method 'onClick'");
    target.ivWelAdPic = Utils.castView(view, R.id.iv_wel_ad_pic, "field 'ivWelAdPic'", ResizableImageView.class);
    adPicView = view;
    // The debouncing listener ignores a second click that comes right after the first, so onClick
    // cannot run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad text view is bound only as a field and has no click handler.
    target.tvWelAdBt = Utils.findRequiredViewAsType(source, R.id.tv_wel_ad_bt, "field 'tvWelAdBt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt' and method 'onClick'");
    target.tvWelSkipBt = Utils.castView(view, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt'", TextView.class);
    skipBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelAdPic = null;
    target.tvWelAdBt = null;
    target.tvWelSkipBt = null;

    // The listeners are removed so the views no longer refer back to the activity.
    adPicView.setOnClickListener(null);
    adPicView = null;
    skipBtView.setOnClickListener(null);
    skipBtView = null;
  }
}
