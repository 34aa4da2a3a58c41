/*
 * Screen with a search bar, an address list and a locate button that passes a radius on to
 * TrimMapSearchActivity. getBundleExtras reads the radius from the "size" extra. Tapping the
 * search bar sends it on as "size" with REQUEST_CODE, and onActivityResult acts only on the pair
 * REQUEST_CODE and RESULT_CODE. Clicks are routed by view ID, and the window's dim-behind flag is
 * cleared both at setup and on every onStart.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class TrimMapActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The search screen must finish with this result code for onActivityResult to act on its
     * reply.
     */
    public static final int RESULT_CODE = 102;
    public static final int REQUEST_CODE = 101;
    @BindView(R.id.iv_trim_map_bgPic)
    ImageView ivTrimMapBgPic;
    @BindView(R.id.tv_trim_map_back)
    TextView tvTrimMapBack;
    @BindView(R.id.ll_trim_map_search)
    LinearLayout llTrimMapSearch;
    @BindView(R.id.rv_trim_map_address)
    RecyclerView rvTrimMapAddress;
    @BindView(R.id.rl_trim_map_top)
    RelativeLayout rlTrimMapTop;
    @BindView(R.id.tv_trim_map_complete)
    TextView tvTrimMapComplete;
    @BindView(R.id.iv_trim_map_address_location)
    ImageView ivTrimMapAddressLocation;
    /**
     * The locate button sets this back to true.
     */
    boolean isFirstLoc = true; // 是否首次定位

    /**
     * Search radius from the "size" extra; it is 0 when there are no extras or the key is absent.
     */
    private int radius = 0;
    private int checkPosition = 0;
    private boolean is_move = false;//地图是否拖动
    private float mLastY = -1; // 上次滑动位置Y
    private float mLastX = -1; // 上次滑动X

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null)
            radius = extras.getInt("size");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTrimMapTop);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 取消背景变暗


        tvTrimMapBack.setOnClickListener(this);
        llTrimMapSearch.setOnClickListener(this);
        tvTrimMapComplete.setOnClickListener(this);
        ivTrimMapAddressLocation.setOnClickListener(this);
        tvTrimMapComplete.setOnClickListener(v -> {


        });

        rvTrimMapAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        // tvTrimMapComplete has no case here, because its clicks go to the lambda set last in
        // initViewsAndEvents.
        switch (v.getId()) {

            case R.id.tv_trim_map_back:
                finish();
                break;
            case R.id.ll_trim_map_search:
                Bundle bundle = new Bundle();
                bundle.putInt("size", radius);
                // Passes the radius on under the same "size" key, so the search screen reads it
                // the same way this screen did.
                readyGoForResult(TrimMapSearchActivity.class, REQUEST_CODE, bundle);
                break;
            case R.id.iv_trim_map_address_location:
                isFirstLoc = true;
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();


        // Cleared again on each start, so the flag stays off when the activity comes back from
        // another screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 取消背景变暗

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a search closed without a result, are ignored. On a match, the
        // reply Intent must be non-null, and the drag flag and checked position go back to their
        // start values.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            is_move = false;
            checkPosition = 0;
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
