/*
 * ButterKnife binding that connects MapThreeFragment's annotated fields and its click method to
 * views in the inflated layout. The constructor finds each required view by id, casts it where a
 * field needs it, and attaches debouncing click listeners that call onViewClicked with the tapped
 * view. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class MapThreeFragment_ViewBinding implements Unbinder {
  private MapThreeFragment target;

  /**
   * Own references to the clicked views, so unbind can detach their listeners after the target's
   * fields have been nulled. The enlarge view exists only here because the fragment has no field
   * for it.
   */
  private View ivMapTwoPointLocationView;
  private View tvMapTwoPointTolargeView;

  public MapThreeFragment_ViewBinding(final MapThreeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    target.tvMapTwoPointDistanceStart = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_start, "field 'tvMapTwoPointDistanceStart'", TextView.class);
    target.tvMapTwoPointDistanceEnd = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_end, "field 'tvMapTwoPointDistanceEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation' and method 'onViewClicked'");
    target.ivMapTwoPointLocation = Utils.castView(view, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation'", ImageView.class);
    ivMapTwoPointLocationView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is needed only for its click method, so nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_map_two_point_tolarge, "method 'onViewClicked'");
    tvMapTwoPointTolargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapThreeFragment target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapTwoPointDistanceStart = null;
    target.tvMapTwoPointDistanceEnd = null;
    target.ivMapTwoPointLocation = null;

    ivMapTwoPointLocationView.setOnClickListener(null);
    ivMapTwoPointLocationView = null;
    tvMapTwoPointTolargeView.setOnClickListener(null);
    tvMapTwoPointTolargeView = null;
  }
}
