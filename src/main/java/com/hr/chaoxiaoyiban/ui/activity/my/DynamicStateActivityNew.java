/*
 * Shows a screen with a visible title bar and three rows that each open a separate list screen
 * (comments, collections, praise), while the back arrow closes it. The three row fields are filled
 * by DynamicStateActivityNew_ViewBinding, and all four views share this activity as their click
 * listener.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class DynamicStateActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_praise)
    LinearLayout ll_praise;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_dynamic_new;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar comes from the base class and is made visible here, because this layout
        // uses it for the title and back arrow.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.dynamic_state);
        toolbarBack.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_praise.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each branch fires only for the exact view registered
        // in initViewsAndEvents, and a click from any other view does nothing.
        if (v == toolbarBack) {
            finish();
        }else if(v==ll_comment){
            readyGo(MyCommentsActivity.class);
        }else if(v==ll_collect){
            readyGo(MyCollectionActivity.class);
        }else if(v==ll_praise){
            readyGo(MyPraiseActivity.class);
        }
    }


}
