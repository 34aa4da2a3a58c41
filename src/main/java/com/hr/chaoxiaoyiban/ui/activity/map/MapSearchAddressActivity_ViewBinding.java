/*
 * Binds MapSearchAddressActivity's search EditText and address XRecyclerView from a source view,
 * and sends taps on the back view to the activity's no-argument onClick. unbind clears the fields
 * and the listener, and it works only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

/**
 * Binds the search field, the address list and the back control (R.id.map_search_back).
 */
public class MapSearchAddressActivity_ViewBinding implements Unbinder {
  private MapSearchAddressActivity target;

  /**
   * Holds the back view only so that unbind can remove its click listener.
   */
  private View view7f091009;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public MapSearchAddressActivity_ViewBinding(MapSearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchAddressActivity_ViewBinding(final MapSearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerViewAddress'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.map_search_back, "method 'onClick'");
    view7f091009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchAddressActivity target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerViewAddress = null;

    view7f091009.setOnClickListener(null);
    view7f091009 = null;
  }
}
