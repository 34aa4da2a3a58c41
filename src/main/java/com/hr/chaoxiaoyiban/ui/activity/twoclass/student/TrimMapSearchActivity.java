/*
 * Search screen with a text box and a paged result list, opened from TrimMapActivity with a
 * radius. getBundleExtras overwrites the location and radius fields from the extras.
 * initViewsAndEvents routes back and cancel clicks, list load-more, text changes and the
 * keyboard's search action to this class. Those handlers only maintain loadIndex, the page number:
 * a fresh non-empty query resets it to 1, and load-more advances it only while the box has text.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class TrimMapSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.iv_trim_map_search_bgPic)
    ImageView ivTrimMapSearchBgPic;
    @BindView(R.id.tv_trim_map_search_back)
    TextView tvTrimMapSearchBack;
    @BindView(R.id.et_trim_map_search_search)
    EditText etTrimMapSearchSearch;
    @BindView(R.id.tv_trim_map_search_cancel)
    TextView tvTrimMapSearchCancel;
    @BindView(R.id.rv_trim_map_search_address)
    XRecyclerView rvTrimMapSearchAddress;
    @BindView(R.id.rl_trim_map_search_top)
    RelativeLayout rlTrimMapSearchTop;

    /**
     * Start values, replaced when getBundleExtras runs.
     */
    private double latitude = 39.099481;
    private double longitude = 117.126870;
    /**
     * Page of search results, starting at 1.
     */
    private int loadIndex = 1;
    private int radius = 100;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is read without a null check, so callers must pass a Bundle.
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
        radius = extras.getInt("size");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTrimMapSearchTop);

        tvTrimMapSearchBack.setOnClickListener(this);
        rvTrimMapSearchAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Paging goes through onLoadMore only, because pull-to-refresh is turned off.
        rvTrimMapSearchAddress.setPullRefreshEnabled(false);
        rvTrimMapSearchAddress.setLoadingMoreEnabled(true);
        rvTrimMapSearchAddress.setLoadingListener(this);
        etTrimMapSearchSearch.addTextChangedListener(this);
        etTrimMapSearchSearch.setOnEditorActionListener(this);
        tvTrimMapSearchCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and cancel both close the screen without setting a result, so TrimMapActivity
        // receives RESULT_CANCELED and ignores it.
        if (v == tvTrimMapSearchBack) {
            finish();
        } else if (v == tvTrimMapSearchCancel) {
            finish();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Text that is only whitespace counts as empty. For example, "  " trims to "" and resets
        // the page to 1, while "park" moves the page from 1 to 2.
        if (TextUtils.isEmpty(etTrimMapSearchSearch.getText().toString().trim())) {
            loadIndex = 1;
        } else {
            loadIndex++;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that leaves non-empty text restarts paging at 1. Clearing the box leaves
        // loadIndex unchanged.
        if (!TextUtils.isEmpty(etTrimMapSearchSearch.getText().toString().trim())) {
            loadIndex = 1;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search key, so the editor does nothing further. Other
        // actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(etTrimMapSearchSearch.getText().toString().trim())) {
                loadIndex = 1;
            }
            return true;
        }
        return false;
    }
}
