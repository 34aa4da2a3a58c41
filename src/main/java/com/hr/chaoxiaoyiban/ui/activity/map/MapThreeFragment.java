/*
 * Fragment that carries a start and an end coordinate and can open them in MapThreePointActivity.
 * getFragment packs the four doubles into the arguments, and onCreateView unpacks them into
 * fields, inflates the layout and binds the views with ButterKnife. The Unbinder kept from that
 * bind is released in onDestroyView. A tap on the enlarge text forwards the same four values under
 * the same keys to the activity.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hr.chaoxiaoyiban.R;

import java.text.DecimalFormat;

public class MapThreeFragment extends Fragment {
    @BindView(R.id.tv_map_two_point_distance_start)
    TextView tvMapTwoPointDistanceStart;
    @BindView(R.id.tv_map_two_point_distance_end)
    TextView tvMapTwoPointDistanceEnd;
    @BindView(R.id.iv_map_two_point_location)
    ImageView ivMapTwoPointLocation;
    View view;
    private Unbinder unbinder;


    boolean isFirstLoc = true;
    DecimalFormat df;
    /**
     * Each stays 0.0 when the fragment has no arguments or a key is missing, because
     * Bundle.getDouble defaults to 0.0.
     */
    private double latstart, lngstart, latend, lngend;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_three_point, container, false);
        // The check is for a fragment built with its constructor instead of getFragment, which
        // leaves the arguments null.
        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            latstart = mBundle.getDouble("latitude_start");
            lngstart = mBundle.getDouble("longitude_start");
            latend = mBundle.getDouble("latitude_end");
            lngend = mBundle.getDouble("longitude_end");
        }
        // The pattern always prints at least one integer digit and one decimal place, for example
        // 12.345 becomes "12.3" and 0.5 becomes "0.5".
        df = new DecimalFormat("#0.0");
        // Binding has to come after inflation because the views are looked up inside the inflated
        // view. The returned Unbinder is the only handle for releasing them later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. A second call throws
        // IllegalStateException, so it runs once for each bind.
        unbinder.unbind();
    }


    /**
     * The keys written here must match the ones onCreateView reads, or the fields fall back to
     * 0.0.
     */
    public static MapThreeFragment getFragment(double latStart, double lngStart, double latEnd, double lngEnd) {
        MapThreeFragment fragment = new MapThreeFragment();
        Bundle mBundle = new Bundle();
        mBundle.putDouble("latitude_start", latStart);
        mBundle.putDouble("longitude_start", lngStart);
        mBundle.putDouble("latitude_end", latEnd);
        mBundle.putDouble("longitude_end", lngEnd);
        fragment.setArguments(mBundle);
        return fragment;
    }


    /**
     * Both clickable views route here, and the view id picks the branch.
     */
    @OnClick({R.id.iv_map_two_point_location, R.id.tv_map_two_point_tolarge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_two_point_location:
                break;
            case R.id.tv_map_two_point_tolarge:
                // A new Bundle is built with the same key names because
                // MapThreePointActivity.getBundleExtras reads exactly these keys.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude_start", latstart);
                bundle.putDouble("longitude_start", lngstart);
                bundle.putDouble("latitude_end", latend);
                bundle.putDouble("longitude_end", lngend);
                Intent mIntent = new Intent(getActivity(), MapThreePointActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
