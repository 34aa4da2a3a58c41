/*
 * Lets a teacher pick the sign-in place for a label named in the extras, and shows it. The picker
 * receives the place chosen so far and returns new values. They are merged into that same bundle
 * and formatted into the place text.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx.TMapPointActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** The teachers' two-class home, titled with the label's "name": the sign-in place, radius and window to publish. */
public class TeacherHomeActivity extends BaseActivity {

    public static final int SIGN_PLACE_CODE = 115;
    private String name = "";
    private TextView tvSignPlace;
    /**
     * Holds the picked place between visits to the picker; it starts empty, so the first visit
     * opens with no values.
     */
    private final Bundle signPlace = new Bundle();

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            name = extras.getString("name");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow(name);
        tvSignPlace = findViewById(R.id.tv_teacher_home_sign_place);
        tvSignPlace.setOnClickListener(v -> readyGoForResult(TMapPointActivity.class, SIGN_PLACE_CODE, signPlace));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_PLACE_CODE && resultCode == SIGN_PLACE_CODE) {
            // putAll overwrites matching keys and keeps the rest, so a key the picker leaves out
            // keeps its earlier value.
            signPlace.putAll(data.getExtras());
            tvSignPlace.setText(getString(R.string.two_class_sign_place, signPlace.getString("address"), signPlace.getString("radius"),
                    signPlace.getString("sign_star"), signPlace.getString("sign_end")));
        }
    }
}
