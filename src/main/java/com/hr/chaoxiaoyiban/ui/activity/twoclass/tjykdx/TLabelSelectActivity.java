/*
 * Lets the user drill down a tree of labels fetched from the server and return one lowest-level
 * label to the caller. loadData fetches the children of lid, which starts at "0", and shows
 * loading, empty and error states for the page. Tapping a label that is not lowest sets lid to
 * that label's id, and labelData then replaces the list with its children. Tapping a lowest label
 * records its index in mPosition and reveals the confirm button, which returns that label's id and
 * name. The title button closes the screen without a result.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.entity.TwoClassHomeEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 * 标签选择
 *
 */

public class TLabelSelectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_declare_option_list)
    ListView lvDeclareOptionList;
    @BindView(R.id.ll_declare_option_item)
    LinearLayout llDeclareOptionItem;

    private DeclareOptionAdapter adapter;//标签adapter
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();//标签列表
    /**
     * Index of the last tapped lowest-level label. It stays -1 until such a label is tapped, and
     * the confirm button that reads it only becomes visible at that moment.
     */
    private int mPosition = -1;
    /**
     * Parent label id sent with every label request. "0" fetches the top level, and each tap on a
     * non-lowest label overwrites it with that label's id.
     */
    private String lid = "0";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title text works as the cancel button, because the back arrow is hidden and
        // onBackPressed does nothing.
        setTwoClassWhiteTitleShow("取消");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("确定");
        // Confirm starts hidden, so labelList.get(mPosition) in onClick is not reached while
        // mPosition is still -1.
        tvTwoClassRight.setVisibility(View.GONE);

        /*标签-列表*/
        adapter = new DeclareOptionAdapter(this);
        lvDeclareOptionList.setAdapter(adapter);
        lvDeclareOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is highlighted before the branch below runs. A non-lowest row therefore
                // stays highlighted until labelData succeeds and resets the choice to -1.
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                //0：不是最低级 1：最低级
                if ("1".equals(labelList.get(position).getLowest())) {
                    mPosition = position;
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                } else {
                    // Hiding confirm here stops an earlier lowest pick from being returned after
                    // the list has changed under it.
                    tvTwoClassRight.setVisibility(View.GONE);
                    //点击有下级筛选的标签，走接口
                    lid = labelList.get(position).getId();
                    labelData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        /*获取标签*/
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel(lid), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(TLabelSelectActivity.this, result, TwoClassHomeEntity.class);
                // Only a non-empty top list replaces the labels. A null parse result, a null list
                // or zero items all switch the page to its empty state.
                if (entity != null && entity.getTop() != null && entity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(entity.getTop());
                    // Resetting the chosen position clears any highlight left over from the
                    // previous list.
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                } else {
                    showEmpty();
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

    /**
     * 获取下级标签
     */
    private void labelData() {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.GetLabel(lid), new SuccessListenter() {
            @Override
            public void success(String result) {
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(TLabelSelectActivity.this, result, TwoClassHomeEntity.class);
                // Unlike loadData, an empty or unparsable reply here leaves the current list on
                // screen with no empty state, even though lid already holds the tapped id.
                if (entity != null && entity.getTop() != null && entity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(entity.getTop());
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TLabelSelectActivity.this, error);
            }
        });
    }

    /**
     * Back is swallowed, so the only ways out are the title (cancel) and the confirm button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            // mPosition indexes labelList as it was when the lowest label was tapped. Any reload
            // hides confirm again, so the index still matches the list here.
            bundle.putString("id", labelList.get(mPosition).getId());
            bundle.putString("name", labelList.get(mPosition).getName());
            // The caller reads "id" and "name".
            readyGoBackResult(DeclareSupplyActivity.LABEL_CODE, bundle);
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.dialog_declare_option;
    }

}
