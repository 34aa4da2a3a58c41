/*
 * Shows a ViewPager with four comment tabs named from TITLES and links a PagerSlidingTabStrip to
 * it. A FragmentPagerAdapter creates the page fragments when they are needed. The activity itself
 * reads no extras and loads no data.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

/** The user's comments, one tab per kind: employment, learning, micro topics and the mall. */
public class MyCommentsActivity extends BaseActivity {
    /**
     * The order here must match getItem's switch: indexes 0 to 3 are employment, learning, micro
     * topic and mall. The array's length is also the page count.
     */
    private static final int[] TITLES = {R.string.my_comments_employment, R.string.my_comments_learning,
            R.string.my_comments_topic, R.string.my_comments_mall};

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_comments);
        ViewPager pager = findViewById(R.id.vp_my_comments);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CommentsEmploymentFragment();
                    case 1:
                        return new CommentsLearningFragment();
                    case 2:
                        return new CommentsMicroTopicFragment();
                    default:
                        // Reached only for position 3, the mall tab, which gets its position as an
                        // argument.
                        return CommentsMallFragment.getFragment(position);
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_my_comments)).setViewPager(pager);
    }

    @Override
    protected void loadData() {
    }
}
