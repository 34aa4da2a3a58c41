/*
 * Generated binder for the words list row holder. It looks up the avatar image and the three text
 * views by id and assigns them to the holder's fields. unbind nulls those fields and may be called
 * only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class WordsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsListAdapter.ViewHolder target;

  public WordsListAdapter$ViewHolder_ViewBinding(WordsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.ivWordsListItemHead = Utils.findRequiredViewAsType(source, R.id.iv_words_list_item_head, "field 'ivWordsListItemHead'", RoundedImageView.class);
    target.tvWordsListItemName = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_name, "field 'tvWordsListItemName'", TextView.class);
    target.tvWordsListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_time, "field 'tvWordsListItemTime'", TextView.class);
    target.tvWordsListItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_txt, "field 'tvWordsListItemTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsListAdapter.ViewHolder target = this.target;
    // target is cleared on first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWordsListItemHead = null;
    target.tvWordsListItemName = null;
    target.tvWordsListItemTime = null;
    target.tvWordsListItemTxt = null;
  }
}
