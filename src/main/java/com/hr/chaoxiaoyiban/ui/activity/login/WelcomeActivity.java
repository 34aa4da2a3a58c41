/*
 * WelcomeActivity is the splash screen shown at startup. loadData sends three requests at once:
 * theme, app config and welcome ad. The theme and config replies are stored through GetData, and
 * each one sets its ready flag whether it succeeds or fails. The ad reply starts a timer: 3 s with
 * the ad picture shown, or 100 ms when there is no ad. When the timer ends it waits for both flags
 * and then calls goTo. goTo runs once, records the ad view, and then either opens the login screen
 * or calls login, which signs in again with stored credentials and picks the main screen from the
 * reply. The skip button and a return from the ad web view (request 111) also reach goTo.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.addialog.AdInfo;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.MainActivity;
import com.hr.chaoxiaoyiban.NewStuMainActivity;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.core.Base64Demo;
import com.hr.chaoxiaoyiban.db.ClickAdsDB;
import com.hr.chaoxiaoyiban.db.ShowAdsDB;
import com.hr.chaoxiaoyiban.entity.AppConfigEntity;
import com.hr.chaoxiaoyiban.entity.CurrentThemeEntity;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImLoginUtil;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.HostUtil;
import com.hr.chaoxiaoyiban.utils.SaveUserInfo;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.UploadUtils;
import com.hr.chaoxiaoyiban.widget.ResizableImageView;
import com.szysky.customize.siv.util.UIUtils;

public class WelcomeActivity extends BaseActivity {


    //////////////////////////////////  成员变量相关   ///////////////////////////////////////////
    @BindView(R.id.iv_wel_ad_pic)
    ResizableImageView ivWelAdPic;
    @BindView(R.id.tv_wel_ad_bt)
    TextView tvWelAdBt;
    @BindView(R.id.tv_wel_skip_bt)
    TextView tvWelSkipBt;
    /**
     * Holds the most recent timer. SkipTo replaces it each time, and the ad-link and skip clicks
     * cancel it so the startup flow stops or jumps straight to goTo.
     */
    private TimeCounts timeCounts;
    /**
     * Counts calls to loadData. The first three calls send the requests; the fourth and later
     * calls only show the failure toast and return.
     */
    private int repeatCount = 0;
    // 是否获取过配置
    private boolean configReady, themeReady;
    /**
     * Starts at construction time and is reset when the ad picture is loaded. goTo turns the gap
     * into whole seconds shown.
     */
    private long adStartime = System.currentTimeMillis();//广告开始时间
    /**
     * Stays null until the ad reply parses. Once it is non-null, goTo records a show entry even if
     * the ad had no picture URL.
     */
    AdInfo adInfo;
    AppConfigEntity appConfigEntity;
    CurrentThemeEntity currentThemeEntity;

    //////////////////////////////  相关重写方法 //////////////////////////////////////////

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both ad buttons stay hidden unless getWelAd receives an ad with a picture URL, so with
        // no ad there is also no skip button.
        tvWelAdBt.setVisibility(View.GONE);
        tvWelSkipBt.setVisibility(View.GONE);
    }

    /**
     * Signs in again with the stored password. The LOGIN_INFO account is tried first and the
     * LOGIN_SCHOOLFELLOW account only when LOGIN_INFO is empty. Both callbacks always end by
     * replacing this activity.
     */
    private void login() {
        // The decoded password is both sent in the request and passed to SaveUserInfo on success.
        final String pwd = Base64Demo.decode(Constants.PWD);

        if (!TextUtils.isEmpty(Constants.LOGIN_INFO)) {
            HttpPost.getStringData(this, LoginApiPresent.loginParams(this, Constants.LOGIN_INFO, pwd), new SuccessLoadingListenter() {
                @Override
                public void before() {
                }

                @Override
                public void success(String result) {
                    // A reply that does not parse into a UserEntity is treated like a failed login
                    // and leads to the login screen.
                    UserEntity userEntity = FastJsonTo.StringToObject(WelcomeActivity.this, result, UserEntity.class);
                    if (userEntity != null) {
                        // The user is saved first, then the IM login and the upload of stored
                        // ad-click counts run.
                        SaveUserInfo.save(WelcomeActivity.this, userEntity, pwd);
                        ImLoginUtil.getInstance().imLogin();
                        UploadUtils.uploadClickAdNumData(WelcomeActivity.this);
                        // Routing: a non-empty home_url containing "http" is saved and opens
                        // NewStuMainActivity, and a non-empty one without it opens MainActivity.
                        // An empty home_url falls back to the new_student flag: for example "1"
                        // opens NewStuMainActivity, while "0" or null opens MainActivity.
                        if (!userEntity.getHome_url().isEmpty()) {//如果有任务则跳转到新生任务
                            if (userEntity.getHome_url().contains("http")) {
                                // This replaces any NEWSTU_HOMEURL value that getAppConfig has
                                // already saved.
                                GetData.save(WelcomeActivity.this, Constants.NEWSTU_HOMEURL, userEntity.getHome_url());
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                readyGoThenKill(MainActivity.class);
                            }
                        } else {
                            if (userEntity.getUser_info().getNew_student() != null && !userEntity.getUser_info().getNew_student().equals("0")) {//如果是新生则跳新生主页
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                readyGoThenKill(MainActivity.class);
                            }
                        }

                    } else {
                        readyGoThenKill(LoginActivityNewActivity.class);
                    }
                }

                @Override
                public void fail(String result) {
                    // The server's message is shown before falling back to manual login.
                    ToastUtil.showShort(WelcomeActivity.this, result);
                    readyGoThenKill(LoginActivityNewActivity.class);
                }
            });
        } else if (!TextUtils.isEmpty(Constants.LOGIN_SCHOOLFELLOW)) {
            // Same as the branch above, but for the schoolfellow account, with the same parsing,
            // saving and routing.
            HttpPost.getStringData(this, LoginApiPresent.schoolfellowLoginParams(this, Constants.LOGIN_SCHOOLFELLOW, pwd), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String result) {
                    UserEntity userEntity = FastJsonTo.StringToObject(WelcomeActivity.this, result, UserEntity.class);
                    if (userEntity != null) {
                        SaveUserInfo.save(WelcomeActivity.this, userEntity, pwd);
                        ImLoginUtil.getInstance().imLogin();
                        UploadUtils.uploadClickAdNumData(WelcomeActivity.this);
                        if (!userEntity.getHome_url().isEmpty()) {//如果有任务则跳转到新生任务
                            if (userEntity.getHome_url().contains("http")) {
                                GetData.save(WelcomeActivity.this, Constants.NEWSTU_HOMEURL, userEntity.getHome_url());
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                readyGoThenKill(MainActivity.class);
                            }
                        } else {
                            if (userEntity.getUser_info().getNew_student() != null && !userEntity.getUser_info().getNew_student().equals("0")) {//如果是新生则跳新生主页
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                readyGoThenKill(MainActivity.class);
                            }
                        }

                    } else {
                        readyGoThenKill(LoginActivityNewActivity.class);
                    }
                }

                @Override
                public void fail(String result) {
                    ToastUtil.showShort(WelcomeActivity.this, result);
                    readyGoThenKill(LoginActivityNewActivity.class);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 returning a granted permission retries the auto-login.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            login();
        }
        // Request 111 is the in-app web view opened from the ad. The timer was cancelled before it
        // opened, so startup goes on here.
        if (requestCode == 111) {
            goTo();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void loadData() {
        // The count is never reset, so each retry uses one of the three allowed attempts.
        repeatCount++;
        if (repeatCount > 3) {
            ToastUtil.showShort(this, getString(R.string.wait_dialog_fail));
            return;
        }
        HostUtil.setHeaderHost();
        // The flags are cleared so a retry waits for fresh answers, not the ones from the last
        // attempt.
        configReady = false;
        themeReady = false;
        // The three requests run side by side, and their order of completion is not fixed. Only
        // the ad callback starts the timer, and the timer checks the other two flags.
        getCurrentTheme();
        getAppConfig();
        getWelAd();

    }


    /*************************** 进程的处理********************************************/

    // 获取欢迎广告
    private void getWelAd() {
        HttpPost.getStringData(this, LoginApiPresent.getWelAdParams(Constants.SCHOOL_ID, Constants.COMMITTEE_ID), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                // The ad object is read from the "ad_info" part of the reply.
                adInfo = FastJsonTo.StringToObject(WelcomeActivity.this, result, AdInfo.class, "ad_info");
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getUrl())) {
                    tvWelAdBt.setVisibility(View.VISIBLE);
                    tvWelSkipBt.setVisibility(View.VISIBLE);
                    ILFactory.getLoader().loadNet(ivWelAdPic, adInfo.getUrl(), null);
                    // Showing time is counted from here, when the picture starts loading, not from
                    // when the activity was created.
                    adStartime = System.currentTimeMillis();
                    // A 3000 ms timer with 1000 ms ticks. onTick does nothing, so only the 3 s
                    // total matters.
                    SkipTo(3000, 1000);
                } else {
                    // With no ad there is only a short 100 ms wait before the ready flags are
                    // checked.
                    SkipTo(100, 100);
                }
            }

            @Override
            public void fail(String result) {
                // A failed ad request takes the same short path as an empty ad.
                SkipTo(100, 100);
            }
        });
    }

    // 获取应用配置
    private void getAppConfig() {
        HttpPost.getStringData(this, LoginApiPresent.getAppConfig(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                // Each field is saved under its own key for later screens. A null entity saves
                // nothing, but the flag below is still set.
                appConfigEntity = FastJsonTo.StringToObject(WelcomeActivity.this, result, AppConfigEntity.class);
                if (appConfigEntity != null) {
                    // 是否显示注册
                    GetData.save(WelcomeActivity.this, Constants.REGIST_SHOW, appConfigEntity.getShow_register());
                    // 新生网页
                    GetData.save(WelcomeActivity.this, Constants.NEWSTU_HOMEURL, appConfigEntity.getNew_student_home_url());
                    // 灰度处理
                    GetData.save(WelcomeActivity.this, Constants.GRAY_MODE, appConfigEntity.getGray_mode());
                    GetData.save(WelcomeActivity.this, Constants.CS_URL, appConfigEntity.getCs_url());
                    GetData.save(WelcomeActivity.this, Constants.SHOW_SMS, appConfigEntity.getSms_code());
                }
                configReady = true;
            }

            @Override
            public void fail(String result) {
                // A failed request still lets startup go on, with the config saved before.
                configReady = true;
            }
        });
    }

    // 获取主题色
    private void getCurrentTheme() {
        HttpPost.getStringData(this, LoginApiPresent.getCurrentTheme(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                // A reply that does not parse keeps the theme values saved before, since nothing
                // is overwritten.
                currentThemeEntity = FastJsonTo.StringToObject(WelcomeActivity.this, result, CurrentThemeEntity.class);
                if (currentThemeEntity != null) {
                    //颜色
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_COLOR_KEY, currentThemeEntity.getColor());
                    // 首页
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_TEXT_KEY, currentThemeEntity.getHome_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_ICON_KEY, currentThemeEntity.getHome_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_ICON_ACTIVE_KEY, currentThemeEntity.getHome_icon_active());

                    // 日历
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_TEXT_KEY, currentThemeEntity.getCalender_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_ICON_KEY, currentThemeEntity.getCalender_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_ICON_ACTIVE_KEY, currentThemeEntity.getCalender_icon_active());

                    //消息
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_TEXT_KEY, currentThemeEntity.getIm_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_ICON_KEY, currentThemeEntity.getIm_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_ICON_ACTIVE_KEY, currentThemeEntity.getIm_icon_active());

                    //成绩
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_TEXT_KEY, currentThemeEntity.getScore_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_ICON_KEY, currentThemeEntity.getScore_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_ICON_ACTIVE_KEY, currentThemeEntity.getScore_icon_active());

                    //我的
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_TEXT_KEY, currentThemeEntity.getMy_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_ICON_KEY, currentThemeEntity.getMy_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_ICON_ACTIVE_KEY, currentThemeEntity.getMy_icon_active());

                    // 新生首页
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_KEY, currentThemeEntity.getNew_student_home_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_KEY, currentThemeEntity.getNew_student_home_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY, currentThemeEntity.getNew_student_home_icon_active());

                    //新生我的
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_KEY, currentThemeEntity.getNew_student_my_text());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_KEY, currentThemeEntity.getNew_student_my_icon());
                    GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY, currentThemeEntity.getNew_student_my_icon_active());

                }
                themeReady = true;
            }

            @Override
            public void fail(String result) {
                // A failure still counts as answered, so startup never waits on the theme request.
                themeReady = true;
            }
        });
    }

    /**
     * Millis is the total time and countDown is the tick interval. onFinish also calls this, so a
     * finished timer is followed by a fresh 100 ms one.
     */
    private void SkipTo(int Millis, int countDown) {
        timeCounts = new TimeCounts(Millis, countDown);
        timeCounts.start();
    }

    /**
     * Only onFinish does work. It runs on the thread that created the timer, so the flags written
     * by the callbacks are read there.
     */
    class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-checks every 100 ms with no upper bound until both config and theme have answered.
            if (configReady && themeReady) {
                goTo();
            } else {
                SkipTo(100, 100);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }

    @OnClick({R.id.iv_wel_ad_pic, R.id.tv_wel_skip_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wel_ad_pic:
                // Without a parsed ad, a tap on the picture does nothing.
                if (adInfo != null) {
                    if (!TextUtils.isEmpty(adInfo.getId())) {
                        ClickAdsDB db = ClickAdsDB.getClickAdsDB(this);
                        // Stores the click with the ad id and the time in whole seconds, for
                        // example 12345678 ms gives "12345". login later uploads these stored
                        // counts.
                        db.addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", adInfo.getId(), System.currentTimeMillis() / 1000 + "");
                    }
                    // Only an ad with a link cancels the timer. Tapping an ad without a link
                    // records the click and lets the countdown go on.
                    if (!TextUtils.isEmpty(adInfo.getAd_link())) {
                        if (timeCounts != null) {
                            timeCounts.cancel();
                        }
                        // An open_type of "app" opens the in-app web view for result 111, so goTo
                        // runs when it returns. Any other value opens the link through the system.
                        if (!TextUtils.isEmpty(adInfo.getOpen_type()) && adInfo.getOpen_type().equals("app")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", adInfo.getAd_link());
                            readyGoForResult(WebViewActivity.class, 111, bundle);
                        } else {
                            Uri uri = Uri.parse(adInfo.getAd_link());
                            // With no app for the link's scheme, the skip button goes on.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }
                }
                break;
            // The skip button cancels the timer and calls goTo without waiting for the config and
            // theme flags.
            case R.id.tv_wel_skip_bt:
                if (timeCounts != null) {
                    timeCounts.cancel();
                }
                goTo();
                break;
        }
    }

    /**
     * Guards goTo so only the first caller (timer, skip button or web view return) proceeds. It is
     * never reset, and a loadData retry does not clear it.
     */
    boolean is_http = false;

    /*是否登陆的处理*/
    private void goTo() {
        if (!is_http) {
            is_http = true;
            ShowAdsDB db = null;
            if (adInfo != null) {
                db = ShowAdsDB.getShowAdsDB(this);
                // Records the ad id, the formatted start time and the whole seconds shown. For
                // example, 3600 ms since adStartime gives "3".
                db.addShowAdData(Constants.USER_ID, Constants.IDENTITY + "", adInfo.getId(), UIUtils.setDataSimple2(adStartime), (System.currentTimeMillis() - adStartime) / 1000 + "");
            }
            // A user who is not logged in goes to manual login. With fingerprint enabled and a
            // stored username and password, the login screen is opened as well. Otherwise
            // auto-login needs both USER_CODE and PWD.
            if (Constants.IS_LOGIN) {
                if (Constants.FINGERPRINT_ENABLED && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
                    // 指纹登录去登录界面
                    readyGoThenKill(LoginActivityNewActivity.class);
                } else {
                    if (!TextUtils.isEmpty(Constants.USER_CODE) && !TextUtils.isEmpty(Constants.PWD)) {
                        login();
                    } else {
                        readyGoThenKill(LoginActivityNewActivity.class);
                    }
                }
            } else {
                readyGoThenKill(LoginActivityNewActivity.class);
            }
        }
    }
}
