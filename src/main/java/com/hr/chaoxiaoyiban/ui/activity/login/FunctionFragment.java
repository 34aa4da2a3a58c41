/*
 * Shows a grid of function labels and opens a web page when a label is tapped. The three-argument
 * constructor copies the label list into the fragment arguments, and initViewsAndEvents reads it
 * back from there, so the grid is rebuilt from the arguments rather than from the constructor
 * field. A tap builds a URL from the label's link plus the user id and identity in Constants, and
 * starts WebViewActivity with it.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.HomeHeaderData;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment {
    @BindView(R.id.gridView_home_head_function)
    GridView noScrollGridView;

    private HomeHeaderData homeHeaderData;
    //注意在全局初始化数据
    private List<StyleLabelEntity> labelData;
    private MyHomeLabelAdapter adapter;
    private Activity context;


    public FunctionFragment() {
    }

    /**
     * This constructor sets the arguments that initViewsAndEvents needs; the no-argument
     * constructor does not.
     */
    public FunctionFragment(Activity context, HomeHeaderData homeHeaderData, List<StyleLabelEntity> labelData) {
        this.labelData = labelData;
        this.homeHeaderData = homeHeaderData;
        this.context = context;
        Bundle arguments = new Bundle();
        // The list is copied into a new ArrayList because putSerializable needs a Serializable
        // value; the entries must be serializable for the arguments to survive saving.
        arguments.putSerializable("labelData", new ArrayList<>(labelData));
        setArguments(arguments);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_function;
    }

    @Override
    protected void initViewsAndEvents() {
        // This overwrites the constructor's list with the copy stored in the arguments, and the
        // click listener below reads this copy.
        labelData = (List<StyleLabelEntity>) getArguments().getSerializable("labelData");
        adapter = new MyHomeLabelAdapter(getActivity());
        adapter.setList(labelData);
        noScrollGridView.setAdapter(adapter);

        adapter.setOnAllBtnListener(new MyHomeLabelAdapter.onAllBtnClickListener() {
            @Override
            public void onBtnClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String url;
                //获取点击点击位置中的链接
                url = labelData.get(position).getLink_url() + "?useIbeacon=true&studentId=" + Constants.USER_ID + "&identity=" + Constants.IDENTITY;

                //跳转界面
                bundle.putString("url", url);
                // The URL and the isBeacon flag travel to WebViewActivity in the intent extras.
                bundle.putBoolean("isBeacon", true);
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
