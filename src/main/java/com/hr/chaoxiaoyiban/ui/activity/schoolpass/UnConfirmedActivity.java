/*
 * Shows a five-column grid of entries for one notice, each carrying a user name, avatar, user id
 * and user type, fetched page by page from the server; tapping an entry opens DynamicStateActivity
 * for that user. getBundleExtras reads the notice id, a count and a title, and picks category 0 or
 * 1 from the title. initViewsAndEvents builds the toolbar title and wires the grid, the adapter
 * and its click handler. loadData, onRefresh and onLoadMore each post the same request with a
 * different page, parse the reply's "list" field, and write into the shared list that the adapter
 * also holds.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.CampusPassApiPresent;
import com.hr.chaoxiaoyiban.entity.UnConfirmedEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UnConfirmedActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_unconfirmed)
    XRecyclerView xRecycleViewUnConfirmed;

    private UnConfirmedAdapter adapter;
    /**
     * Notice id from the extras, sent with every request; it stays 0 when no extras arrive.
     */
    private int notice_id = 0;
    /**
     * Count shown in brackets after the toolbar title.
     */
    private int unConfirmNum = 0;
    /**
     * Page of the last request: it starts at 1, onRefresh resets it to 1, and onLoadMore advances
     * it.
     */
    private int page = 1;
    private int pagesize = 50;
    /**
     * Set to 0 or 1 in getBundleExtras from the title text and sent with every request.
     */
    private int category = 0;
    /**
     * The adapter receives this list by reference through setList, so a click reads the same entry
     * that its cell shows. Refresh and the first load replace its contents, while load-more
     * appends to it.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();
    /**
     * Title text from the extras, or null when the key is absent.
     */
    private String confirmOrUnread;

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // With a count of 12, the title is the passed text followed by "(12)".
        toolbarTitle.setText(confirmOrUnread + "(" + unConfirmNum + ")");

        // Five cells per row, so 12 entries fill two full rows and two cells of a third.
        xRecycleViewUnConfirmed.setLayoutManager(new GridLayoutManager(UnConfirmedActivity.this, 5));
        adapter = new UnConfirmedAdapter();
        xRecycleViewUnConfirmed.setAdapter(adapter);
        // Registers this activity for the pull-to-refresh and load-more callbacks below.
        xRecycleViewUnConfirmed.setLoadingListener(this);

        adapter.setOnClickListener(new UnConfirmedAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the same list the adapter shows, so the id and user type
                // passed on belong to the tapped cell.
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID",
                        list.get(position).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY",
                        list.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class, bundle);
            }
        });

    }

    @Override
    protected void loadData() {
        // Sends the current page field, which starts at 1, and shows the loading state in before
        // and the success state once a reply arrives.
        HttpPost.getStringData(this,
                CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        showSuccess();
                        List<UnConfirmedEntity> unConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this, result, UnConfirmedEntity.class, "list");
                        // A null or empty list shows the empty state and leaves any entries
                        // already in list untouched.
                        if (unConfirmedEntities != null && unConfirmedEntities.size() > 0) {
                            // Clearing before adding means a repeated loadData does not duplicate
                            // entries.
                            list.clear();
                            list.addAll(unConfirmedEntities);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_unconfirmed;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, notice_id stays 0, category stays 0 and the title text stays null.
        if (extras != null) {
            notice_id = extras.getInt("notice_id");
            unConfirmNum = extras.getInt("Num");
            confirmOrUnread = extras.getString("confirmOrRead");

            // Any title containing 未 selects category 0, and every other title selects 1.
            if (confirmOrUnread.contains("未")) {
                category = 0;
            } else {
                category = 1;
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    public void onRefresh() {
        // Resetting the page means the next load-more asks for page 2; this request sends page 1
        // directly.
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, 1, pagesize, category),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        // Unlike loadData, this path calls neither showSuccess nor showLoading.
                        List<UnConfirmedEntity> unConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this, result, UnConfirmedEntity.class, "list");
                        if (unConfirmedEntities != null && unConfirmedEntities.size() > 0) {
                            list.clear();
                            list.addAll(unConfirmedEntities);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                        // Ends the refresh spinner, as fail does.
                        xRecycleViewUnConfirmed.refreshComplete();
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                        xRecycleViewUnConfirmed.refreshComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and stepped back if it fails. With a page size
        // of 50, page 3 covers items 101 to 150.
        ++page;
        HttpPost.getStringData(this,
                CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        List<UnConfirmedEntity> unConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this, result, UnConfirmedEntity.class, "list");
                        if (unConfirmedEntities != null && unConfirmedEntities.size() > 0) {
                            // Appends the new page to the entries already shown; an empty page
                            // instead tells the view there is no more to load.
                            list.addAll(unConfirmedEntities);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                            xRecycleViewUnConfirmed.loadMoreComplete();
                        } else {
                            xRecycleViewUnConfirmed.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // A failure shows a toast, leaving the items already loaded on screen,
                        // and ends the load-more so that it can be tried again.
                        ToastUtil.showShort(UnConfirmedActivity.this, error);
                        page--;
                        xRecycleViewUnConfirmed.loadMoreComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }
}
