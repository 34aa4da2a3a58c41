/*
 * Shows one level of the address book in a RecyclerView. With no "hierarchy" extra it calls
 * getMailList with an empty level and name; otherwise it uses that entry's sel_level and name, and
 * the entry's name becomes the title. The answer is parsed into Hierarchy rows for
 * HierarchyListItemAdapter, while the screen moves between the loading, empty, content and error
 * states. Returning from request code 100 reloads the current level.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.Hierarchy;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

/**
 * The address book, one level a screen: the top groups, or the entries under the "hierarchy"
 * extra. A row opens the level under it (request 100); coming back reloads this level.
 */
public class MyMailListActivity extends BaseActivity {
    /**
     * Null on the top level; otherwise set from the serializable extra.
     */
    private Hierarchy hierarchy;
    private HierarchyListItemAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The top level may be opened without extras, so null is allowed here.
        if (extras != null) {
            hierarchy = (Hierarchy) extras.getSerializable("hierarchy");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_mail_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        if (hierarchy == null) {
            toolbarTitle.setText(R.string.mail_list);
        } else {
            toolbarTitle.setText(hierarchy.getName());
        }
        RecyclerView list = findViewById(R.id.rv_my_mail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HierarchyListItemAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, hierarchy == null ? ApiPresent.getMailList("", "")
                : ApiPresent.getMailList(hierarchy.getSel_level(), hierarchy.getName()), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<Hierarchy> list = FastJsonTo.StringToList(MyMailListActivity.this, json, Hierarchy.class);
                // The list is handed to the adapter before the empty check, so the adapter gets an
                // empty or null answer too.
                adapter.setData(list);
                if (list == null || list.isEmpty()) {
                    showEmpty();
                } else {
                    showSuccess();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result, including backing out of a lower level,
        // reloads this one.
        if (requestCode == 100) {
            loadData();
        }
    }
}
