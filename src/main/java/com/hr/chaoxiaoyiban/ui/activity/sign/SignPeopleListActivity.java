/*
 * Shows the paged list of people for one sign-in record. getBundleExtras reads the record and a
 * type, and initViewsAndEvents sets up the list with this activity as its load listener. loadData
 * fetches page 1 and replaces the rows, and onLoadMore fetches the following pages and appends
 * them. The page field is shared by both loads.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.SignApiPresent;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

import java.util.List;

// 签到人数 list
public class SignPeopleListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_people_list)
    XRecyclerView xRecyclerViewPeopleList;
    @BindView(R.id.activity_sign_people_list)
    RelativeLayout activitySignPeopleList;
    /**
     * Holds the rows. setData replaces them and addData appends to them.
     */
    SignPeopleItemAdapter adapter;
    private SignEntity signEntity;


    /**
     * Falls back to 2 when the extra is missing, and is sent with every request.
     */
    private int type = 2;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // signEntity is null if the extra is absent, and it is passed to every request without a
        // check.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        type = extras.getInt("type", 2);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_people_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.look_sign_people);



        xRecyclerViewPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so the empty onRefresh is never needed, and only load-more is
        // driven by the list.
        xRecyclerViewPeopleList.setPullRefreshEnabled(false);
        xRecyclerViewPeopleList.setLoadingListener(this);
        adapter = new SignPeopleItemAdapter(this);
        xRecyclerViewPeopleList.setAdapter(adapter);

    }

    /**
     * 1-based page counter shared by the first load and every load-more.
     */
    int page = 1;

    @Override
    protected void loadData() {
        // Reset so that reloading starts paging from the first page again.
        page = 1;
        HttpPost.getStringData(this,
                SignApiPresent.getSignInUser(signEntity, type, page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String string) {
                        showSuccess();
                        List<SignEntity> entityList = FastJsonTo.StringToList(SignPeopleListActivity.this, string, SignEntity.class);

                        // A null or empty first page shows the empty state instead of an empty
                        // list.
                        if (entityList != null && entityList.size() > 0) {
                            adapter.setData(entityList);
                        } else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void fail(String string) {
                        showError(string);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }


    /**
     * Left empty because pull-to-refresh is disabled.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the next load-more asks for the following
        // page; a failed request lowers it again.
        page++;
        HttpPost.getStringData(this,
                SignApiPresent.getSignInUser(signEntity, type, page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String string) {
                        showSuccess();
                        List<SignEntity> entityList = FastJsonTo.StringToList(SignPeopleListActivity.this, string, SignEntity.class);

                        // Rows are appended and the footer is reset. An empty page calls
                        // setNoMore, which ends further load-more requests.
                        if (entityList != null && entityList.size() > 0) {
                            adapter.addData(entityList);
                            xRecyclerViewPeopleList.loadMoreComplete();
                        } else {
                            xRecyclerViewPeopleList.setNoMore(true);
                        }

                    }

                    @Override
                    public void fail(String string) {
                        ToastUtil.showShort(SignPeopleListActivity.this, string);
                        page--;
                        // The footer's loading state is ended on failure too, so the user can
                        // trigger load-more again.
                        xRecyclerViewPeopleList.loadMoreComplete();
                    }

                    // No loading view here, so the rows already shown stay visible while the next
                    // page loads.
                    @Override
                    public void before() {

                    }
                });

    }
}
