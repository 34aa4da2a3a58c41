package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassHomeActivity;

/** The two-class home of school 31000: with the orientation courses and my ranking. */
public class TjtdxyHomeActivity extends TwoClassHomeActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        showEntries(R.id.tv_two_class_home_ranking, R.id.tv_two_class_home_orientation);
    }
}
