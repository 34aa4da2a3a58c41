/*
 * onCreate runs in a fixed order: read extras, set the base layout with the screen's layout placed
 * under the state views, look up both title bars and make both back buttons finish, bind
 * ButterKnife, colour the status bar, then call initViewsAndEvents and loadData. Subclasses can
 * use the title fields and findViewById in initViewsAndEvents, but not in getBundleExtras. The
 * navigation helpers build intents with optional extras. The show* methods switch the visible part
 * of the content frame through one StateViews.
 */
package com.hr.chaoxiaoyiban.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.chaoxiaoyiban.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.basic.base.BaseAppCompatActivity;

/**
 * Base of the app's screens: a standard title bar (rlBaseTitle) and a "two-class" bar, both hidden
 * until a screen shows one, above a content frame holding the screen's layout and its
 * loading/empty/error views.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * The same object as this, for use inside listeners and inner classes.
     */
    protected Context mContext;
    protected RelativeLayout rlBaseTitle;
    protected ImageView toolbarBack;
    protected TextView toolbarTitle;
    protected TextView tvToolbarRight;
    protected ImageView ivToolbarRight;
    protected ImageView ivTwoClassBack;
    protected TextView tvTwoClassTitle;
    protected TextView tvTwoClassRight;
    protected ImageView ivTwoClassRight;
    /**
     * Private; subclasses reach it only through the two-class show methods, which make it visible.
     */
    private View rlTwoClassTitle;
    private StateViews stateViews;
    private Unbinder unbinder;

    /** Reads the starting intent's extras, when it has any; runs before the views exist. */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Inflated into flBaseContent and placed under the base's own children there.
     */
    protected abstract int getBaseContentViewLayout();

    /** true: the screen sets the status bar itself; false: the base colours it like the title bar. */
    protected abstract boolean setOtherStatusBar();

    /**
     * Runs after ButterKnife binding and status-bar colouring and before loadData, with every
     * title field already looked up.
     */
    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        setContentView(R.layout.activity_base);
        ViewGroup frame = findViewById(R.id.flBaseContent);
        // Inflated with attachToRoot false and then added at index 0, so the content comes first
        // in the frame and the state views draw over it.
        View content = LayoutInflater.from(this).inflate(getBaseContentViewLayout(), frame, false);
        frame.addView(content, 0);
        rlBaseTitle = findViewById(R.id.rlBaseTitle);
        toolbarBack = findViewById(R.id.toolbarBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        tvToolbarRight = findViewById(R.id.tvToolbarRight);
        ivToolbarRight = findViewById(R.id.ivToolbarRight);
        rlTwoClassTitle = findViewById(R.id.rlTwoClassTitle);
        ivTwoClassBack = findViewById(R.id.ivTwoClassBack);
        tvTwoClassTitle = findViewById(R.id.tvTwoClassTitle);
        tvTwoClassRight = findViewById(R.id.tvTwoClassRight);
        ivTwoClassRight = findViewById(R.id.ivTwoClassRight);
        // One listener serves both back buttons; either one closes the screen.
        View.OnClickListener back = v -> finish();
        toolbarBack.setOnClickListener(back);
        ivTwoClassBack.setOnClickListener(back);

        // Binding happens after setContentView so annotated views in the subclass resolve; it is
        // undone in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Returning false gives the title colour here; a later showLightTitle call replaces it
        // with that bar's background.
        if (!setOtherStatusBar()) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.title_color));
        }
        // Created before initViewsAndEvents so that loadData and its callbacks can call the show*
        // methods right away.
        stateViews = new StateViews(frame, content);
        initViewsAndEvents();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }

    /**
     * Starts the next screen and then closes this one, so going back from the new screen does not
     * return here.
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clz, int requestCode) {
        readyGoForResult(clz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /** Sets the result only: the screen decides when to finish. */
    protected void readyGoBackResult(int resultCode, Bundle bundle) {
        // An empty intent is used when there is no bundle, so setResult always gets an intent.
        Intent intent = new Intent();
        if (bundle != null) intent.putExtras(bundle);
        setResult(resultCode, intent);
    }

    protected void showLoading() {
        stateViews.loading();
    }

    protected void showSuccess() {
        stateViews.success();
    }

    protected void showEmpty() {
        // The default empty state: the not_data text with the empty icon.
        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
    }

    protected void showEmpty(String msg, int imgRes) {
        stateViews.empty(msg, imgRes);
    }

    protected void showError(String msg) {
        stateViews.error(msg);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets only the text and visibility; the caller attaches the click handling.
     */
    protected void showRightTV(String text) {
        tvToolbarRight.setText(text);
        tvToolbarRight.setVisibility(View.VISIBLE);
    }

    /** The standard bar on a light background with dark text and back arrow. */
    protected void setGrayTitleShow() {
        showLightTitle(R.color.background);
    }

    /** The standard bar on white with dark text and back arrow. */
    protected void setPanTitleShow() {
        showLightTitle(R.color.main_white);
    }

    /** The two-class bar on white with dark title. */
    protected void setTwoClassBlackTitleShow(String title) {
        showTwoClassTitle(title, R.color.main_white, R.color.main_black, R.mipmap.back_black);
    }

    /** The two-class bar in the two-class colour with white title. */
    protected void setTwoClassWhiteTitleShow(String title) {
        showTwoClassTitle(title, R.color.two_class_title, R.color.main_white, R.drawable.base_back_white);
    }

    /**
     * Shows the standard bar, gives it and the status bar the same background, and switches its
     * text and back arrow to dark for a light background.
     */
    private void showLightTitle(int bgColor) {
        int color = getResources().getColor(bgColor);
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(color);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
        getWindow().setStatusBarColor(color);
    }

    /**
     * Unlike showLightTitle, this leaves the status bar colour as it was.
     */
    private void showTwoClassTitle(String title, int bgColor, int textColor, int backRes) {
        int color = getResources().getColor(bgColor);
        rlTwoClassTitle.setVisibility(View.VISIBLE);
        rlTwoClassTitle.setBackgroundColor(color);
        tvTwoClassTitle.setText(title);
        tvTwoClassTitle.setTextColor(getResources().getColor(textColor));
        ivTwoClassBack.setImageResource(backRes);
    }
}
