/*
 * Reuses the gold-detail loading and fills the comment list with no more than two comments.
 */
package com.hr.chaoxiaoyiban.ui.activity.washgold;

import com.hr.chaoxiaoyiban.entity.WordsEntity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.WordsListMostTwoAdapter;

import java.util.List;

/** A flea-market item with its first two comments. */
public class FleaMarketDetailActivity extends GoldDetailActivity {

    @Override
    protected void showWords(List<WordsEntity> words) {
        WordsListMostTwoAdapter adapter = new WordsListMostTwoAdapter(this);
        rvWords.setAdapter(adapter);
        // subList is a view of the received list; with fewer than two comments all of them are
        // shown, and with none the list is empty.
        adapter.setData(words.subList(0, Math.min(2, words.size())));
    }
}
