/*
 * Supplies PagedListActivity with the title, row layout and entity type, the request for each
 * page, and how one row is bound; paging and loading are done by the base class.
 */
package com.hr.chaoxiaoyiban.ui.activity.bell;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.BellEntity;
import com.hr.chaoxiaoyiban.http.ApiRequest;
import com.hr.chaoxiaoyiban.ui.base.PagedListActivity;
import com.hr.chaoxiaoyiban.utils.TextUtil;

/** The user's bell messages, newest first and paged; a tap opens BellDetailActivity with the message. */
public class BellListActivity extends PagedListActivity<BellEntity> {

    public BellListActivity() {
        // Passes the title string, the row layout, and the class each row is parsed into.
        super(R.string.bell_notice_title, R.layout.item_bell, BellEntity.class);
    }

    @Override
    protected ApiRequest request(int page) {
        // The page number is the one the base class asks for.
        return ApiPresent.getBellList(page);
    }

    @Override
    protected void bind(View itemView, final BellEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_bell_content)).setText(item.getContent());
        ((TextView) itemView.findViewById(R.id.tv_bell_time)).setText(TextUtil.getBellTime(mContext, item.getAdd_date()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole entity goes in under "Bell_Entity", so BellDetailActivity gets the
                // message without another request.
                bundle.putSerializable("Bell_Entity", item);
                readyGo(BellDetailActivity.class, bundle);
            }
        });
    }
}
