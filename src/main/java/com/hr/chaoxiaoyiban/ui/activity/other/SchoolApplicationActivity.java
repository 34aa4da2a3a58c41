/*
 * Turns the JSON text passed in as the "entity" extra into two label lists and shows each in its
 * own grid. Tapping a label opens its screen through FromLabelToActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.FromLabelToActivity;

import java.util.List;

/**
 * The school's applications (label 2): extra "entity" is the home page's label info, a JSON object
 * whose "top" labels show in the top row and "list" labels in the grid below; a tap opens the label.
 */
public class SchoolApplicationActivity extends BaseActivity {

    private String entity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Kept as raw text because it is parsed in initViewsAndEvents and also passed on unchanged
        // with every label tap.
        entity = extras.getString("entity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_school_application;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.home_school_application);
        JSONObject info = JSONObject.parseObject(entity);
        // Both the "top" and "list" arrays must be present in the JSON; each becomes a list of
        // StyleLabelEntity.
        List<StyleLabelEntity> top = info.getJSONArray("top").toJavaList(StyleLabelEntity.class);
        List<StyleLabelEntity> list = info.getJSONArray("list").toJavaList(StyleLabelEntity.class);
        show(R.id.gv_school_application_top, new SchoolApplicationTopAdapter(this, top), top);
        show(R.id.gv_school_application, new SchoolApplicationAdapter(this, list), list);
    }

    private void show(int id, BaseAdapter adapter, final List<StyleLabelEntity> labels) {
        GridView grid = findViewById(id);
        grid.setAdapter(adapter);
        // The click reads the same list the adapter was built from, so a grid position indexes the
        // label shown there. The activity and the original entity text are passed along with it.
        grid.setOnItemClickListener((parent, view, position, rowId) ->
                FromLabelToActivity.goToActivity(labels.get(position), this, entity));
    }

    @Override
    protected void loadData() {
    }
}
