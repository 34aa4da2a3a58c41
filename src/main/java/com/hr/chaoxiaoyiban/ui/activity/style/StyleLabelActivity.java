/*
 * Shows a tabbed pager of label pages for one style category. The titleId from the launch extras
 * is sent to the server, each returned label becomes a StyleLabelFragment page, and a
 * TitleIndicatorNew strip is linked to the ViewPager. A full-screen popup that lists every label
 * as a tag lets the user jump to any page. Opening the popup swaps the partial header for the full
 * one, and dismissPopup or the back key swaps them back. labelList is shared by the pager adapter
 * and the popup adapter, and index carries the current page into the popup.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.StyleApiPresent;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.Utils;
import com.hr.chaoxiaoyiban.widget.FlowTagLayout.FlowTagLayout;
import com.hr.chaoxiaoyiban.widget.FlowTagLayout.OnTagSelectListener;
import com.hr.chaoxiaoyiban.widget.TitleIndicatorNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格 心心相连（标签列表）
 */

public class StyleLabelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleIndicator)
    TitleIndicatorNew titleIndicator;
    @BindView(R.id.iv_allTitle)
    ImageView iv_allTitle;
    @BindView(R.id.iv_heart_close)
    ImageView iv_heart_close;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_heart_part)
    RelativeLayout rl_heart_part;
    @BindView(R.id.rl_heart_all)
    RelativeLayout rl_heart_all;
    /**
     * Built once in showPopupWindow during initViewsAndEvents, before any labels have been loaded;
     * every later use checks it for null first.
     */
    private PopupWindow mPopupWindow;

    private String title = "";
    private String titleId = "";

    /**
     * Position of the page last selected in the pager; it starts at 0 and is given to the popup as
     * the chosen tag each time the popup opens.
     */
    private int index = 0;

    /**
     * The same list instance is handed to StyleLabelAdapter and AllTitlePopupAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private StyleLabelAdapter adapter;
    private AllTitlePopupAdapter titlePopupAdapter;

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        iv_allTitle.setOnClickListener(this);
        iv_heart_close.setOnClickListener(this);
        // The popup is built while labelList is still empty; its adapter gets the list again each
        // time the popup opens.
        showPopupWindow();

        Utils.setBgTheme(this, rl_heart_part);
    }

    @Override
    protected void loadData() {
        //心心相连（标签）列表
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListParams(titleId), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<StyleItemLabelEntity> list = FastJsonTo.StringToList(StyleLabelActivity.this, data, StyleItemLabelEntity.class, "label");
                // A null or empty parse result shows the empty-state view instead of a pager.
                if (list != null && list.size() > 0) {
                    labelList.clear();
                    labelList.addAll(list);

                    // One fragment per label, in the same order, so pager position i shows label
                    // i, and that label's id is passed in as the label_id argument.
                    for (int i = 0; i < labelList.size(); i++) {
                        StyleLabelFragment labelFragment = new StyleLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("label_id", labelList.get(i).getId());
                        labelFragment.setArguments(bundle);
                        fragmentList.add(labelFragment);
                    }

                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        viewpager.setAdapter(adapter);
                        titleIndicator.setViewPager(viewpager);

                        // Only onPageSelected does any work: it records the page so the popup can
                        // highlight the matching tag the next time it opens.
                        titleIndicator.setMyOnPageChangeListener(new TitleIndicatorNew.MyOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                index = position;
                            }

                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });

                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_heartlinkedtoheart;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, title and titleId keep their empty-string defaults, so the request is
        // sent with an empty id.
        if (extras != null) {
            title = extras.getString("TITLE");
            titleId = extras.getString("TITLEID");
        }
    }


    //弹出popupWindow显示所有title
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_showalltitle, null);
        FlowTagLayout flowTagLayout = contentView.findViewById(R.id.flowTagLayout);

        titlePopupAdapter = new AllTitlePopupAdapter(this);
        titlePopupAdapter.setList(labelList);
        // single selection mode
        flowTagLayout.setTagCheckedMode(1);
        flowTagLayout.setAdapter(titlePopupAdapter);

        //点击列表item
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A selected tag is marked in the popup, and the pager moves to the same position.
                // This works because tags and pages share labelList order. The popup then closes.
                for (int position : selectedList) {
                    titlePopupAdapter.setChoosePos(position);
                    titlePopupAdapter.notifyDataSetChanged();
                    titleIndicator.setCurrentItem(position);
                    dismissPopup();
                }
            }
        });
        // Full-screen popup that is neither outside-touchable nor focusable, so key events go to
        // the activity and the back key reaches onBackPressed below.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
    }


    @Override
    public void onClick(View v) {
        // Opening hides the toolbar back button and the partial header and shows the full header.
        // It then refreshes the tags and preselects the current page before showing the popup.
        if (v == iv_allTitle) {
            toolbarBack.setVisibility(View.GONE);
            rl_heart_all.setVisibility(View.VISIBLE);
            rl_heart_part.setVisibility(View.GONE);
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                titlePopupAdapter.setList(labelList);
                titlePopupAdapter.setChoosePos(index);
                titlePopupAdapter.notifyDataSetChanged();
                // On API 24 the popup is placed at an absolute window position: y is the icon's
                // top plus its height, so a top of 120 and a height of 48 put the popup's top at
                // 168, just under the icon.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    final int[] location = new int[2];
                    iv_allTitle.getLocationInWindow(location);
                    mPopupWindow.showAtLocation(iv_allTitle, Gravity.NO_GRAVITY, 0, location[1] + iv_allTitle.getHeight());
                } else {
                    mPopupWindow.showAsDropDown(iv_allTitle);
                }
            }
        } else if (v == iv_heart_close) {
            dismissPopup();
        } else if (v == iv_back) {
            finish();
        }

    }

    /**
     * Restores the header views even when the popup is not showing; the dismiss call itself runs
     * only while it is showing.
     */
    public void dismissPopup() {
        toolbarBack.setVisibility(View.VISIBLE);
        rl_heart_all.setVisibility(View.GONE);
        rl_heart_part.setVisibility(View.VISIBLE);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, with the same view swap as dismissPopup, and finishes
        // the activity only when no popup is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            toolbarBack.setVisibility(View.VISIBLE);
            rl_heart_all.setVisibility(View.GONE);
            rl_heart_part.setVisibility(View.VISIBLE);
            mPopupWindow.dismiss();

        } else {
            finish();
        }
    }
}
