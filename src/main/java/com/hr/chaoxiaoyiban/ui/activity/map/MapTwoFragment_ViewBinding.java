/*
 * ButterKnife binding for MapTwoFragment. It assigns the distance text, the location icon and the
 * enlarge text to the fragment's fields, and both clickable views get debouncing listeners that
 * call onViewClicked with the tapped view. unbind nulls all three fields and detaches both
 * listeners, and it may run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class MapTwoFragment_ViewBinding implements Unbinder {
  private MapTwoFragment target;

  /**
   * Separate references keep the listener targets reachable after unbind has nulled the fragment's
   * fields.
   */
  private View ivMapTwoPointLocationView;
  private View tvMapTwoPointTolargeView;

  public MapTwoFragment_ViewBinding(final MapTwoFragment target, View source) {
    this.target = target;

    View view;
    target.tvMapTwoPointDistance = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance, "field 'tvMapTwoPointDistance'", TextView.class);
    // One lookup serves both the field and the click method, as the description string records for
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation' and method 'onViewClicked'");
    target.ivMapTwoPointLocation = Utils.castView(view, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation'", ImageView.class);
    ivMapTwoPointLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the three-point binding, the enlarge text is also stored on the target, so unbind
    // must null it too.
    view = Utils.findRequiredView(source, R.id.tv_map_two_point_tolarge, "field 'tvMapTwoPointTolarge' and method 'onViewClicked'");
    target.tvMapTwoPointTolarge = Utils.castView(view, R.id.tv_map_two_point_tolarge, "field 'tvMapTwoPointTolarge'", TextView.class);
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
    MapTwoFragment target = this.target;
    // Throws if called twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapTwoPointDistance = null;
    target.ivMapTwoPointLocation = null;
    target.tvMapTwoPointTolarge = null;

    // Listeners are detached before the references are dropped so the views stop calling back into
    // the fragment.
    ivMapTwoPointLocationView.setOnClickListener(null);
    ivMapTwoPointLocationView = null;
    tvMapTwoPointTolargeView.setOnClickListener(null);
    tvMapTwoPointTolargeView = null;
  }
}
