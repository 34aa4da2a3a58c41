/*
 * Reuses the student two-class home and, once its views are set up, also reveals the ranking
 * entry.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjcjdx;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassHomeActivity;

/** The two-class home of school 6000: with my ranking. */
public class TjcjdxHomeActivity extends TwoClassHomeActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        showEntries(R.id.tv_two_class_home_ranking);
    }
}
