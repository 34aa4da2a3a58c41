/*
 * Hosts the main tabs. initViewsAndEvents adds both tab fragments at once, and select shows one,
 * hides the other and recolours the tab labels. Subclasses replace the first tab through homeTab
 * and the label keys through tabTextKeys. Each label is read from the saved theme settings and
 * falls back to the built-in string when empty.
 */
package com.hr.chaoxiaoyiban;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.login.HomeFragment;
import com.hr.chaoxiaoyiban.ui.activity.my.MyFragmentNew;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The main screen reached after logging in: the home page and the "my" page as tabs, named as the
 * school's theme names them.
 */
public class MainActivity extends BaseActivity {

    /**
     * Index 0 is the home tab and index 1 the my tab; tabViews, the string ids and tabTextKeys all
     * follow the same order.
     */
    private Fragment[] tabs;
    private TextView[] tabViews;

    /** The first tab's page. */
    protected Fragment homeTab() {
        return new HomeFragment();
    }

    /** The theme keys of the two tabs' names. */
    protected String[] tabTextKeys() {
        return new String[]{Constants.APP_THEME_HOME_TEXT_KEY, Constants.APP_THEME_MY_TEXT_KEY};
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        tabs = new Fragment[]{homeTab(), new MyFragmentNew()};
        tabViews = new TextView[]{findViewById(R.id.tv_main_home), findViewById(R.id.tv_main_my)};
        int[] names = {R.string.home_tab_home, R.string.home_tab_my};
        FragmentTransaction add = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            // Called once per index, so tabTextKeys must return at least as many keys as there are
            // tabs.
            String name = (String) GetData.get(this, tabTextKeys()[i], "");
            tabViews[i].setText(TextUtils.isEmpty(name) ? getString(names[i]) : name);
            tabViews[i].setOnClickListener(v -> select(tab));
            add.add(R.id.fl_main_content, tabs[i]);
        }
        // commitNow finishes adding both fragments before select's own hide-and-show transaction
        // is built.
        add.commitNow();
        select(0);
    }

    private void select(int tab) {
        FragmentTransaction show = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == tab) {
                show.show(tabs[i]);
                // The selected label takes the theme colour saved in settings, or the default
                // theme colour when none is saved.
                tabViews[i].setTextColor(Color.parseColor((String) GetData.get(this, Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR)));
            } else {
                show.hide(tabs[i]);
                tabViews[i].setTextColor(getResources().getColor(R.color.navigation_text_normal));
            }
        }
        show.commit();
    }

    @Override
    protected void loadData() {
    }
}
