package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;
import android.widget.EditText;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * Address search in the given city for the sign-in address picker. There is no map service here,
 * so it finds nothing and returns no result.
 */
public class MapSearchActivity extends BaseActivity {

    private String city;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        city = extras.getString("city");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        ((EditText) findViewById(R.id.edt_search)).setHint(city);
        findViewById(R.id.map_search_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }
}
