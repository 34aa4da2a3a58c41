/*
 * Shows the style categories as selectable tags and opens the chosen category's label screen. The
 * categories list is handed to the adapter once in initViewsAndEvents. loadData later appends the
 * server's children of label "4" to that same list and notifies the adapter, so the tags appear
 * without setting the list again. A tap forwards the chosen category's name and id under TITLE and
 * TITLEID.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.os.Bundle;
import android.view.View;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.StyleApiPresent;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.widget.FlowTagLayout.FlowTagLayout;
import com.hr.chaoxiaoyiban.widget.FlowTagLayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Style showcase (label 4): the style categories, the children of label "4"; a category opens
 * StyleLabelActivity with its sub-label tabs.
 */
public class StyleActivity extends BaseActivity {
    /**
     * Shared with the adapter by reference and filled only by loadData.
     */
    private ArrayList<StyleItemLabelEntity> categories = new ArrayList<>();
    private AllTitlePopupAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.style_show);
        adapter = new AllTitlePopupAdapter(this);
        adapter.setList(categories);
        // No tag starts highlighted, since -1 matches no position.
        adapter.setChoosePos(-1);
        FlowTagLayout flowTagLayout = findViewById(R.id.flowTagLayout);
        flowTagLayout.setTagCheckedMode(1);
        flowTagLayout.setAdapter(adapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                Bundle bundle = new Bundle();
                // The first entry of selectedList is used as an index into categories, the same
                // list the adapter draws its tags from, in the same order.
                bundle.putString("TITLE", categories.get(selectedList.get(0)).getName());
                bundle.putString("TITLEID", categories.get(selectedList.get(0)).getId());
                readyGo(StyleLabelActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListParams("4"), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<StyleItemLabelEntity> list = FastJsonTo.StringToList(StyleActivity.this, result, StyleItemLabelEntity.class, "label");
                // On a null or empty answer the list is left untouched and the empty state is
                // shown.
                if (list == null || list.size() == 0) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                } else {
                    // New entries are appended rather than swapped in, and notifyDataSetChanged
                    // makes the flow layout redraw from the shared list.
                    categories.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }
}
