package com.hr.chaoxiaoyiban.ui.activity.washgold;

/** One of the user's own app tests, which the user may remove (result 111). */
public class PanAppDetailPersonActivity extends GoldDetailActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        offerRemoval();
    }
}
