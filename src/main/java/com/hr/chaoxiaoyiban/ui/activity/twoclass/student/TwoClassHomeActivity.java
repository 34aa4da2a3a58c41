/*
 * Shows the student two-class home: a bar of entries whose first two swap a fragment in the
 * screen's container and whose others open separate screens. The home entry is selected at start,
 * so the all-labels list appears at once. Subclasses call showEntries after this class's
 * initViewsAndEvents to reveal the entries their school adds.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy.TjtdxyMyRankingFragment;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy.TjtdxyOrientationActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The students' two-class home (school 43000; the other schools' homes add entries): the
 * activities of every label, and the exam list and a declaration.
 */
public class TwoClassHomeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("第二课堂");
        for (int id : new int[]{R.id.tv_two_class_home_home, R.id.tv_two_class_home_ranking, R.id.tv_two_class_home_orientation,
                R.id.tv_two_class_home_exam, R.id.tv_two_class_home_declare}) {
            findViewById(id).setOnClickListener(this);
        }
        // Passing the view straight to onClick selects the home entry as if it had been tapped.
        onClick(findViewById(R.id.tv_two_class_home_home));
    }

    /** Shows the entries only some schools have. */
    protected void showEntries(int... ids) {
        // Only makes views visible and never hides any, so entries already visible stay visible.
        for (int id : ids) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.tv_two_class_home_home || v.getId() == R.id.tv_two_class_home_ranking) {
            Fragment fragment;
            if (v.getId() == R.id.tv_two_class_home_home) {
                bundle.putString("id", "0");
                bundle.putString("type", "0");
                fragment = new HistoryMuseumFragment();
                fragment.setArguments(bundle);
            } else {
                fragment = new TjtdxyMyRankingFragment();
            }
            // replace drops the previous fragment, so each tap builds a fresh one; tapping home
            // again reloads from page 1.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_two_class_home, fragment).commit();
        } else if (v.getId() == R.id.tv_two_class_home_orientation) {
            bundle.putString("type", "0");
            readyGo(TjtdxyOrientationActivity.class, bundle);
        } else if (v.getId() == R.id.tv_two_class_home_exam) {
            readyGo(ExaminationActivity.class);
        } else {
            readyGo(DeclareSupplyActivity.class);
        }
    }
}
