/*
 * Address-picking screen with a search bar, a location button and an address list. Tapping the
 * search bar opens MapSearchActivity for a result and passes it a city name from resources. A
 * result that comes back with RESULT_CODE resets is_move and checkPosition. The flag that dims
 * windows behind this one is cleared during setup and again in every onStart, and the toolbar
 * shows a confirm label on the right.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class SignCheckAddressActivity extends BaseActivity {
    @BindView(R.id.search_linear)
    RelativeLayout searchLinear;
    @BindView(R.id.recyclerView_sign_address)
    RecyclerView recyclerViewSignAddress;

    boolean isFirstLoc = true;

    /**
     * Sent with readyGoForResult; onActivityResult acts only when this code and RESULT_CODE both
     * match, and ignores any other result.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;
    private int checkPosition = 0;
    private boolean is_move = false;

    private float mLastY = -1;
    private float mLastX = -1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_check_address;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Cleared again in onStart, so dimming stays off when the activity comes back from another
        // screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setGrayTitleShow();
        toolbarTitle.setText(R.string.address);
        showRightTV(getString(R.string.ensure));
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        recyclerViewSignAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Both coordinates default to 0.0 when the extra is absent; data must be non-null
            // whenever the result code is RESULT_CODE.
            double latitude = data.getDoubleExtra("latitude", 0.0);
            double longitude = data.getDoubleExtra("longitude", 0.0);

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

    @OnClick({R.id.search_linear, R.id.iv_sign_address_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_linear:
                Bundle bnd = new Bundle();
                // The city name is read from a string resource and passed under the key "city".
                bnd.putString("city", getString(R.string.tianjin));
                readyGoForResult(MapSearchActivity.class, REQUEST_CODE, bnd);
                break;
            case R.id.iv_sign_address_location:
                // The location button only sets isFirstLoc back to true; nothing else here changes
                // on that tap.
                isFirstLoc = true;
                break;
        }
    }
}
