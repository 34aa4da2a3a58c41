/*
 * Search screen for an address. getBundleExtras reads a city and an area from the launch extras
 * and makes sure the area ends up containing the R.string.area text. initViewsAndEvents then sets
 * up a vertical list that can load more but not pull to refresh, registers this activity as the
 * list's loading listener and as the search box's text watcher and editor-action listener, and
 * prefills the box with the area. The back control closes the screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * One object serves as list paging callback, text watcher and keyboard action handler, so all
 * three paths act on the same search box and area field.
 */
public class MapSearchAddressActivity extends BaseActivity implements XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView_address)
    XRecyclerView recyclerViewAddress;
    /**
     * Starts empty, but getBundleExtras replaces it with the extra's value, which is null when the
     * key is absent.
     */
    private String city = ""; // 城市
    private String area = ""; // 区域
    private int loadIndex = 1;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        city = extras.getString("city");
        area = extras.getString("area_type");
        // TextUtils.isEmpty is true for both null and "", so contains is never called on a null
        // area.
        if (!TextUtils.isEmpty(area)) {
            // The suffix is added at most once: an area that already holds the resource text
            // anywhere is kept as is, otherwise the text is appended.
            if (!area.contains(getString(R.string.area))){
                area = area + getString(R.string.area);
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Paging only grows downward; onLoadMore is the callback the list fires.
        recyclerViewAddress.setPullRefreshEnabled(false);
        recyclerViewAddress.setLoadingMoreEnabled(true);
        recyclerViewAddress.setLoadingListener(this);
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
        // This runs after addTextChangedListener, so setting the prefill text also fires
        // afterTextChanged.
        if (!TextUtils.isEmpty(area)) {
            edtSearch.setText(area);
        }
    }

    @OnClick(R.id.map_search_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        edtSearch.getText().toString().trim();
        TextUtils.isEmpty(area);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        edtSearch.getText().toString().trim();
        TextUtils.isEmpty(area);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed by returning true; any other action
        // returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            edtSearch.getText().toString().trim();
            TextUtils.isEmpty(area);
            return true;
        }
        return false;
    }

}
