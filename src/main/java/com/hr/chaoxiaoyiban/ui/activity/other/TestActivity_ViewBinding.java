/*
 * Connects TestActivity's two buttons to its fields and its click handler, and undoes that in
 * unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

/**
 * Binds the two buttons and routes their clicks to onClick.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View viewButton;

  private View viewButton5;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the root that is searched for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; this text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then forwards the view to
    // target.onClick, which has to tell the two buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onClick'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", Button.class);
    viewButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.button5 = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
    viewButton5.setOnClickListener(null);
    viewButton5 = null;
  }
}
