/*
 * Shows a screen titled "校史馆" whose tabs and pages come from a server label list, plus a top-right
 * button that opens the QR scanner. loadData posts the request, and on success each label becomes
 * one HistoryMuseumFragment. The label and fragment lists, kept in the same order, go to a
 * StyleLabelAdapter on the view pager, which the tab strip then follows. The scanner button checks
 * the camera permission first. If it is missing, the flow goes through HelpActivity, whose result
 * under request code 10001 is handled in onActivityResult.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.entity.HistoryMuseumLabelEntity;
import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.activity.my.QrCodeScanActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleLabelAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * Describe：校史馆
 */
public class HistoryMuseumActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.td_history_museum_title_bar)
    PagerSlidingTabStrip tdHistoryMuseumTitle;
    @BindView(R.id.vp_history_museum_viewPager)
    ViewPager viewPagerHistoryMuseum;
    /**
     * Labels and fragments share index order: entry i of fragmentList is built from entry i of
     * labelList.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private StyleLabelAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_history_museum;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("校史馆");
        // ivTwoClassRight comes from BaseActivity. It is shown here with this activity as its
        // listener so that onClick can match it.
        ivTwoClassRight.setVisibility(View.VISIBLE);
        ivTwoClassRight.setImageResource(R.mipmap.ic_two_qrcode);
        ivTwoClassRight.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Bottom(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String response) {
                // The loading state is cleared before parsing, so it ends even when the response
                // holds no labels.
                showSuccess();
                HistoryMuseumLabelEntity entity = FastJsonTo.StringToObject(HistoryMuseumActivity.this, response, HistoryMuseumLabelEntity.class);
                // Pages are built only when at least one label came back; otherwise the pager is
                // left as it was.
                if (entity != null && entity.getLabel()!=null && entity.getLabel().size()>0){
                    labelList.clear();
                    labelList.addAll(entity.getLabel());
                    for (int i = 0; i < labelList.size(); i++) {
                        HistoryMuseumFragment historyMuseumFragment = new HistoryMuseumFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its own label id, but every page receives the same
                        // show_type from entity.getInfo().
                        bundle.putString("id",labelList.get(i).getId());
                        bundle.putString("type",entity.getInfo().getShow_type());
                        historyMuseumFragment.setArguments(bundle);
                        fragmentList.add(historyMuseumFragment);
                    }
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        viewPagerHistoryMuseum.setAdapter(adapter);
                        tdHistoryMuseumTitle.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                        // The strip is linked only after the pager has its adapter, and it uses
                        // the bold default typeface set just above.
                        tdHistoryMuseumTitle.setViewPager(viewPagerHistoryMuseum);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // showSuccess also runs on failure, which ends the loading state before the error
                // text is shown.
                showSuccess();
                ToastUtil.showShort(HistoryMuseumActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivTwoClassRight) {
            // Example: with camera permission already granted, the scanner opens at once. Without
            // it, HelpActivity is started for a result under request code 10001.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_CAMERA)) {
                readyGo(QrCodeScanActivity.class);
            } else {
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra(HelpActivity.EXTRA_PERMISSION, PermissonsConstant.QR_CODE_CAMERA);
                startActivityForResult(intent, 10001);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner opens only for a result to request 10001 that reports PERMISSIONS_GRANTED. A
        // refusal or any other request does nothing here.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            readyGo(QrCodeScanActivity.class);
        }
    }
}
