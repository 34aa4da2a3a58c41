/*
 * Builds a fragment whose arguments carry a start and an end coordinate pair. It inflates the
 * two-point layout and binds it with ButterKnife. A tap on the "to large" view starts
 * MapThreePointActivity with the same arguments as extras.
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

import butterknife.ButterKnife;

import com.hr.chaoxiaoyiban.R;

/**
 * Shows the distance between two points; "to large" opens MapThreePointActivity with them.
 */
public class MapTwoFragment extends Fragment {
    TextView tvMapTwoPointDistance;
    ImageView ivMapTwoPointLocation;
    TextView tvMapTwoPointTolarge;

    public static MapTwoFragment getFragment(double latStart, double lngStart, double latEnd, double lngEnd) {
        MapTwoFragment fragment = new MapTwoFragment();
        // The argument bundle is taken from a MapThreeFragment built with the same four values, so
        // both fragments use the same keys. That MapThreeFragment is then discarded.
        fragment.setArguments(MapThreeFragment.getFragment(latStart, lngStart, latEnd, lngEnd).getArguments());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_two_point, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        // A fragment created without arguments starts nothing when tapped.
        if (view.getId() == R.id.tv_map_two_point_tolarge && getArguments() != null) {
            startActivity(new Intent(getActivity(), MapThreePointActivity.class).putExtras(getArguments()));
        }
    }
}
