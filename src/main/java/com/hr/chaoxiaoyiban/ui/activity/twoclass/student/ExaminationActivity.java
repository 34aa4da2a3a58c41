/*
 * Shows an exam screen titled "考试" that holds a vertical list backed by ExaminationAdapter, set up
 * through BaseActivity's layout, setup and data hooks.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class ExaminationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.recyclerView_examination)
    RecyclerView recyclerViewExamination;

    /**
     * Kept as a field so the same adapter instance stays attached to recyclerViewExamination.
     */
    private ExaminationAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("考试");
        // A RecyclerView shows no items without a layout manager, and a LinearLayoutManager built
        // with only a context gives a vertical list.
        recyclerViewExamination.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ExaminationAdapter();
        recyclerViewExamination.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
