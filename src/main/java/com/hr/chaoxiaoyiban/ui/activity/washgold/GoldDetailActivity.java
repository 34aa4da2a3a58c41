/*
 * Loads one post by id in loadData, which BaseActivity calls after initViewsAndEvents. It shows
 * the post's title and text, then passes its comments to showWords. The id is set in
 * getBundleExtras, which runs before the views exist and only when the starting intent has extras.
 * Subclasses override showWords to fill rvWords and may call offerRemoval after
 * super.initViewsAndEvents to add a remove button.
 */
package com.hr.chaoxiaoyiban.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.MyGoldApiPresent;
import com.hr.chaoxiaoyiban.entity.PanAppDetailEntity;
import com.hr.chaoxiaoyiban.entity.WordsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

/** A gold-area post opened with extra "id": title and text; subclasses show its comments and may offer its removal. */
public abstract class GoldDetailActivity extends BaseActivity {

    /**
     * Null when the intent had no extras or no "id" entry; both requests send it unchanged.
     */
    protected String id;
    /**
     * Gets a vertical layout manager here, so subclasses only need to set an adapter.
     */
    protected RecyclerView rvWords;
    private TextView tvTitle, tvContent;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.gold_detail);
        tvTitle = findViewById(R.id.tv_gold_detail_title);
        tvContent = findViewById(R.id.tv_gold_detail_content);
        rvWords = findViewById(R.id.rv_gold_detail_words);
        rvWords.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        // before() covers the content with the loading view; success switches back to the content
        // before filling in the text.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo(id), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String jsonStr) {
                showSuccess();
                PanAppDetailEntity entity = FastJsonTo.StringToObject(GoldDetailActivity.this, jsonStr, PanAppDetailEntity.class);
                tvTitle.setText(entity.getTitle());
                tvContent.setText(entity.getContent());
                // Each subclass decides how many comments to show; the base shows none.
                showWords(entity.getWords());
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /** Shows the post's comments; none by default. */
    protected void showWords(List<WordsEntity> words) {
    }

    /** A "remove" button: the post is removed on the server, then this screen returns 111 to its opener. */
    protected void offerRemoval() {
        showRightTV(getString(R.string.gold_remove));
        // No loading view is shown during the delete; on failure the screen stays open and shows a
        // toast.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPost.getStringData(GoldDetailActivity.this, MyGoldApiPresent.DelSelfGp(id), new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String jsonStr) {
                        // The result is set before finish so it reaches the opener along with the
                        // closing screen.
                        readyGoBackResult(111, null);
                        finish();
                    }

                    @Override
                    public void fail(String error) {
                        showToast(error);
                    }
                });
            }
        });
    }
}
