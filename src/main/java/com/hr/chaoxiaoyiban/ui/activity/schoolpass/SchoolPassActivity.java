/*
 * Supplies PagedListActivity with the title, the row layout, the item class, the request for a
 * given page and how to bind one row.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.CampusPassApiPresent;
import com.hr.chaoxiaoyiban.entity.HomeListEntity;
import com.hr.chaoxiaoyiban.http.ApiRequest;
import com.hr.chaoxiaoyiban.ui.base.PagedListActivity;

/**
 * Campus notices (label 100): those the user received or published, paged, as home-list items of
 * type 4 (ad_value the notice id, name its label); a tap opens SchoolPassDetailActivity.
 */
public class SchoolPassActivity extends PagedListActivity<HomeListEntity> {

    public SchoolPassActivity() {
        super(R.string.school_pass, R.layout.item_school_pass, HomeListEntity.class);
    }

    @Override
    protected ApiRequest request(int page) {
        return CampusPassApiPresent.getSchoolPassList(page);
    }

    @Override
    protected void bind(View itemView, final HomeListEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_school_pass_title)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_school_pass_label)).setText(item.getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice id comes from ad_value, and the label name also becomes the detail
                // screen's title.
                Bundle bundle = new Bundle();
                bundle.putString("NOTICEID", item.getAd_value());
                bundle.putString("LABELNAME", item.getName());
                // Adding an empty string turns is_publisher into text, so the detail screen's
                // check for "1" matches when its text form is 1.
                bundle.putString("ISPUBLISHER", item.getIs_publisher() + "");
                readyGo(SchoolPassDetailActivity.class, bundle);
            }
        });
    }
}
