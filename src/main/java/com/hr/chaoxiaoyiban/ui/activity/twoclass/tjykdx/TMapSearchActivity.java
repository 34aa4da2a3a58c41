/*
 * Sets up the address search screen. It has a search box whose text edits and keyboard search
 * action are listened to, and a vertical list with load-more on and pull-to-refresh off. It takes
 * a city and coordinates from the extras, and its right title button, labelled cancel, closes the
 * screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * 地址搜索
 *
 */

public class TMapSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    @BindView(R.id.et_t_map_search_search)
    EditText etTMapSearchSearch;
    @BindView(R.id.rv_t_map_search_address)
    XRecyclerView rvAddress;

    private String city = "";
    private double lat;
    private double lng;

    private int loadIndex = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // city is null when the key is absent, and the coordinates default to 0.0.
        city = extras.getString("city");
        lat = extras.getDouble("latitude", 0.00);
        lng = extras.getDouble("longitude", 0.00);
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setVisibility(View.GONE);
        tvTwoClassRight.setText("取消");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setOnClickListener(this);

        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Only load-more is enabled, so a pull gesture does not start a refresh.
        rvAddress.setPullRefreshEnabled(false);
        rvAddress.setLoadingMoreEnabled(true);
        // This activity serves as the list's loading listener and also as the search box's text
        // watcher and editor-action listener.
        rvAddress.setLoadingListener(this);

        etTMapSearchSearch.addTextChangedListener(this);
        etTMapSearchSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        etTMapSearchSearch.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        etTMapSearchSearch.getText().toString().trim();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed by returning true. Other actions return
        // false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            etTMapSearchSearch.getText().toString().trim();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassRight) {
            // The screen closes here without any result method being called.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_t_map_search;
    }
}
