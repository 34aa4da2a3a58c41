package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import com.hr.chaoxiaoyiban.entity.WordsEntity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.GoldDetailActivity;

import java.util.List;

/** One of the user's own flea-market items with all its comments, which the user may remove (result 111). */
public class MyFleaMarketInfoActivity extends GoldDetailActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        offerRemoval();
    }

    @Override
    protected void showWords(List<WordsEntity> words) {
        WordsListAdapter adapter = new WordsListAdapter(this);
        rvWords.setAdapter(adapter);
        adapter.setData(words);
    }
}
