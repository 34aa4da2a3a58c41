/*
 * Builds a six-page tabbed screen of the user's own gold-area content. Each page is one fragment,
 * and the tab names come from the my_wish_gold_tabs string array. Both lists go to
 * StyleLabelAdapter, and the pager is then wired to the tab strip.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment.AppTestFragment;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment.CommentsGoldFragment;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment.FleaMarketFragment;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment.OrderServiceFragment;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment.PartTimeJobFragment;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleLabelAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的淘金 (from the "my" page): one tab each for the user's part-time jobs, app tests, flea market,
 * order service, comments the user made in the gold area (type 5) and comments on the user's own posts (type 1).
 */
public class MyWishGoldActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_wish_gold;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_wishgold);
        // The order here sets the page order. getFragment's argument picks which comment list a
        // CommentsGoldFragment shows, so the two instances differ only by that number.
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new PartTimeJobFragment(), new AppTestFragment(), new FleaMarketFragment(),
                new OrderServiceFragment(), CommentsGoldFragment.getFragment(5), CommentsGoldFragment.getFragment(1)));
        ArrayList<StyleItemLabelEntity> labels = new ArrayList<>();
        // Each array entry becomes a label entity carrying only its name, in array order, so the
        // names must stay in step with the fragment list above.
        for (String name : getResources().getStringArray(R.array.my_wish_gold_tabs)) {
            StyleItemLabelEntity label = new StyleItemLabelEntity();
            label.setName(name);
            labels.add(label);
        }
        ViewPager pager = findViewById(R.id.vp_my_wish_gold);
        pager.setAdapter(new StyleLabelAdapter(getSupportFragmentManager(), labels, fragments));
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_my_wish_gold)).setViewPager(pager);
    }

    @Override
    protected void loadData() {
    }
}
