/*
 * Shows one announcement. getBundleExtras stores the id sent by the list screen, and loadData
 * fetches that announcement and fills the title, publisher, date and a web view with its content.
 * loadData uses id, so it must run after getBundleExtras has stored it. The BaseActivity state
 * calls wrap the request: loading before, then success, empty or error.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.AnnouncementApiPresent;
import com.hr.chaoxiaoyiban.entity.AnnouncementEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.Utils;
import com.hr.chaoxiaoyiban.widget.MyWebView;

public class AnnouncementDetailActivity extends BaseActivity {

    /**
     * Announcement id from the launching Bundle; null until getBundleExtras runs.
     */
    private String id;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.wb_style_detail_head)
    MyWebView wb_style_detail_head;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_announcementdetail;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("公告");
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementInfo(id), new SuccessLoadingListenter() {

            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String object) {
                showSuccess();
                // A null result, such as from a response that does not parse, falls to the empty
                // state below instead of filling the views.
                AnnouncementEntity entity = FastJsonTo.StringToObject(AnnouncementDetailActivity.this, object, AnnouncementEntity.class);
                if (entity != null) {
                    tv_title.setText(entity.getTitle());
                    // This view shows the publishing user's name from add_user_name.
                    tv_school_name.setText(entity.getAdd_user_name());
                    tv_date.setText(entity.getPub_date());
                    // The content is rendered as markup in the web view, not as plain text.
                    Utils.showWebView(wb_style_detail_head, entity.getContent());

                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Key must match the one AnnouncementListActivity puts in the Bundle when an item is
        // tapped.
        id = extras.getString("ANNOUNCEMENT_ID");
    }

}
