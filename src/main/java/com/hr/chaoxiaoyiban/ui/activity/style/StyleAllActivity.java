/*
 * Lets the user browse every application tile and, in edit mode, pick which tiles count as their
 * own. loadData fills allLabelList from the server and hands that same list object to
 * StyleAllAdapter, so the flag changes made here through setIs_my_mien are exactly what the grid
 * redraws. The toolbar's right button switches between browsing and editing. Its first press turns
 * on edit mode. The next press calls upData, which joins the chosen ids, saves them and, on
 * success, returns the chosen items to the caller as the activity result.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.StyleApiPresent;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.entity.StyleSaveUserAppEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class StyleAllActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gridView_myApp)
    NoScrollGridView gridView_myApp;

    private StyleAllAdapter allAdapter;

    /**
     * Holds every tile from the last non-empty server reply; the adapter holds this same list, so
     * both read and write the same entities.
     */
    private ArrayList<StyleLabelEntity> allLabelList = new ArrayList<>();
    /**
     * Scratch list refilled before each use: in the plus handler to count chosen tiles, and in
     * getChooseAppId as the items that are saved and returned.
     */
    private ArrayList<StyleLabelEntity> chooseLabelList = new ArrayList<>();

    /**
     * Comma-separated ids sent on save. Each save rebuilds it, empty when no item is chosen.
     */
    private String appIds = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style_allapp;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.all);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.edit);
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);

        initMyApplication();
    }

    /**
     * 初始化我的应用
     */
    public void initMyApplication() {
        // The adapter's own list is empty until loadData hands it data, so the grid shows no cells
        // before the first successful reply.
        allAdapter = new StyleAllAdapter(this);
        gridView_myApp.setAdapter(allAdapter);

        //点击加号或者减号
        allAdapter.setOnChooseClickListener(new StyleAllAdapter.onClickListener() {
            @Override
            public void click(int position) {
                //点击加号
                if (0 == allLabelList.get(position).getIs_my_mien()) {
                    // The count is rebuilt from the flags on every tap rather than kept as a
                    // running total, so removals and fresh server data need no extra bookkeeping.
                    chooseLabelList.clear();
                    //如果已经有7个了，不让再选择
                    for (int i = 0; i < allLabelList.size(); i++) {
                        if (1 == allLabelList.get(i).getIs_my_mien()) {
                            chooseLabelList.add(allLabelList.get(i));
                        }
                    }
                    // The limit is seven. With six chosen, the tapped tile becomes the seventh;
                    // with seven chosen, a toast is shown and the tile stays unchosen. Chosen
                    // tiles without an id count here even though getChooseAppId leaves them out.
                    if (null != chooseLabelList && chooseLabelList.size() >= 7) {
                        ToastUtil.showShort(StyleAllActivity.this, getResources().getString(R.string.more_choose));
                    } else {
                        // Only the local flag changes; nothing is sent until the right button is
                        // pressed again.
                        allLabelList.get(position).setIs_my_mien(1);
                        allAdapter.notifyDataSetChanged();
                    }
                } else {
                    //点击减号
                    allLabelList.get(position).setIs_my_mien(0);
                    // The adapter hides the sign on default tiles, so only non-default tiles reach
                    // either branch; removal has no lower limit.
                    allAdapter.notifyDataSetChanged();
                }
            }
        });

        gridView_myApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps open a tile only while the right button still reads the edit label, that
                // is, before edit mode was turned on; in edit mode, taps on the tile body do
                // nothing.
                if (tvToolbarRight.getText().toString().equals(getResources().getString(R.string.edit))) {
                    Bundle bundle = new Bundle();
                    // Tiles without a URL open the label screen with their name and id, and tiles
                    // with a URL open the web view. getItem reads the same list as allLabelList,
                    // so both branches see the same entity.
                    if(TextUtils.isEmpty(allLabelList.get(position).getUrl())){
                        StyleLabelEntity item = (StyleLabelEntity) parent.getAdapter().getItem(position);
                        bundle.putString("TITLE", item.getName());
                        bundle.putString("TITLEID", item.getId());
                        StyleAllActivity.this.readyGo(StyleLabelActivity.class, bundle);
                    }else {
                        bundle.putString("url", allLabelList.get(position).getUrl());
                        StyleAllActivity.this.readyGo(WebViewActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and then success or fail replaces it.
        HttpPost.getStringData(this, StyleApiPresent.getMienAllApplicationParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<StyleLabelEntity> labelEntities= FastJsonTo.StringToList(StyleAllActivity.this, s, StyleLabelEntity.class, "application");
                // A null or empty parse keeps the tiles already shown instead of clearing the
                // grid.
                if(labelEntities!=null && labelEntities.size()>0){
                    allLabelList.clear();
                    allLabelList.addAll(labelEntities);
                    // Passing allLabelList itself keeps the adapter and this activity on one
                    // shared list.
                    allAdapter.setList(allLabelList);
                    allAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == tvToolbarRight) {
            // The button's label is the mode flag: the edit label means browsing, and the complete
            // label means editing.
            if (tvToolbarRight.getText().equals(getResources().getString(R.string.edit))) {
                tvToolbarRight.setText(R.string.complete);
                allAdapter.setEdit(true);
                allAdapter.notifyDataSetChanged();
            } else {
                // The button keeps its complete label until a save succeeds and the screen closes,
                // so a failed save can be retried with the same choices.
                upData();
            }

        }
    }

    /**
     * 上传进去选了几个
     */
    private void getChooseAppId() {

        // Both outputs are reset, so a save with nothing chosen sends an empty string and returns
        // an empty list.
        chooseLabelList.clear();
        appIds = "";

        for (int i = 0; i < allLabelList.size(); i++) {
            // Only chosen tiles with a non-empty id are sent and returned.
            if (!TextUtils.isEmpty(allLabelList.get(i).getId()) && 1 == allLabelList.get(i).getIs_my_mien()) {
                chooseLabelList.add(allLabelList.get(i));
            }

        }

        // Ids are joined with commas and no spaces in list order; for example, chosen ids 3 and 8
        // give 3,8.
        if (null != chooseLabelList && chooseLabelList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < chooseLabelList.size(); i++) {
                if (i == 0) {
                    builder.append(chooseLabelList.get(i).getId());
                } else {
                    builder.append("," + chooseLabelList.get(i).getId());
                }
            }
            appIds = builder.toString();
        }
    }

    /**
     * 更新
     */
    private void upData() {

        // Must run before the request: it fills appIds for the request and chooseLabelList for the
        // result.
        getChooseAppId();

        HttpPost.getDataDialog(this, StyleApiPresent.getSaveUserApplicationParams(appIds), new SuccessListenter() {
            @Override
            public void success(String s) {
                StyleSaveUserAppEntity userAppEntity = FastJsonTo.StringToObject(StyleAllActivity.this, s, StyleSaveUserAppEntity.class);
                if(userAppEntity!=null){
                    // Only a parsed reply whose info flag is true counts as saved; if parsing
                    // yields null, no toast is shown.
                    if(userAppEntity.isInfo()){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller receives the chosen entities under MYAPPLICATIONDATA with
                        // RESULT_OK, and then this screen closes.
                        bundle.putSerializable("MYAPPLICATIONDATA", chooseLabelList);
                        intent.putExtras(bundle);
                        StyleAllActivity.this.setResult(RESULT_OK, intent);
                        ToastUtil.showShort(StyleAllActivity.this,getResources().getString(R.string.save_application_success));
                        StyleAllActivity.this.finish();
                    }else {
                        ToastUtil.showShort(StyleAllActivity.this,getResources().getString(R.string.save_application_failed));
                    }
                }
            }

            @Override
            public void fail(String s) {
                // A failed request shows its message as given and leaves edit mode on.
                ToastUtil.showShort(StyleAllActivity.this,s);
            }
        });
    }
}
