/*
 * Hosts three sign-in tabs for one activity, whose id arrives in the extras, and a link to my
 * sign-in record. A tab click recolours the tabs and, in one fragment transaction, creates the
 * clicked tab's fragment on first use and shows it, hiding every other fragment already created.
 * The history link skips all that and opens the record screen with the same id.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

/**
 * An activity's sign-in: by fixed point, by scanning its code, or by showing my student code; and
 * my sign-in record of it.
 */
public class ClassDetailsActivity extends BaseActivity implements SignFixedPointFragment.onGetSignInfoListener, View.OnClickListener {

    private String id = "";
    private TextView[] tabs;
    /**
     * One slot per tab, in the order of tabs; a slot stays null until its tab is first chosen.
     */
    private final Fragment[] pages = new Fragment[3];

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("签到");
        tabs = new TextView[]{findViewById(R.id.tv_class_details_fixed_point), findViewById(R.id.tv_class_details_scan),
                findViewById(R.id.tv_class_details_code)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tv_class_details_history).setOnClickListener(this);
        // Selects the fixed-point tab at start, which creates and adds its fragment.
        onClick(tabs[0]);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_class_details_history) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            readyGo(StudentSignHistoryActivity.class, bundle);
            // Returns early, so the tab colours and the shown fragment stay as they were.
            return;
        }
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(tab == v ? TwoClassUtil.wordColor() : R.color.main_black_666666));
        }
        // Each tab keeps its fragment, so an answer that comes after a switch still finds its views.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v && pages[i] == null) {
                // Example: a first click on the scan tab hides the fixed-point fragment, creates
                // and adds the scan fragment, and leaves the still-empty code slot alone.
                pages[i] = i == 0 ? SignFixedPointFragment.getFragment(0, id)
                        : i == 1 ? SignScanFragment.getFragment(id) : StudentCodeFragment.getFragment();
                transaction.add(R.id.fl_class_details, pages[i]);
            } else if (pages[i] != null) {
                if (tabs[i] == v) {
                    transaction.show(pages[i]);
                } else {
                    transaction.hide(pages[i]);
                }
            }
        }
        transaction.commit();
    }

    /** The fixed-point fragment sends the position it picked itself; the host needs no copy. */
    @Override
    public void onGetLatitude(double latitude) {
    }

    @Override
    public void onGetLongitude(double longitude) {
    }
}
