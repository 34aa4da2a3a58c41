/*
 * ButterKnife binding for MapThreePointActivity. It assigns the two distance text fields and
 * attaches a debouncing click listener on the location icon that calls the activity's no-argument
 * onViewClicked. unbind nulls the fields and detaches the listener, and only the first call
 * succeeds.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class MapThreePointActivity_ViewBinding implements Unbinder {
  private MapThreePointActivity target;

  private View ivMapTwoPointLocationView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content,
   * including views BaseActivity adds.
   */
  public MapThreePointActivity_ViewBinding(MapThreePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapThreePointActivity_ViewBinding(final MapThreePointActivity target, View source) {
    this.target = target;

    View view;
    target.tvMapTwoPointDistanceStart = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_start, "field 'tvMapTwoPointDistanceStart'", TextView.class);
    target.tvMapTwoPointDistanceEnd = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_end, "field 'tvMapTwoPointDistanceEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "method 'onViewClicked'");
    // Kept so unbind can detach the listener, since the activity has no field for this icon.
    ivMapTwoPointLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapThreePointActivity target = this.target;
    // A cleared target means the bindings are already gone, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapTwoPointDistanceStart = null;
    target.tvMapTwoPointDistanceEnd = null;

    ivMapTwoPointLocationView.setOnClickListener(null);
    ivMapTwoPointLocationView = null;
  }
}
