/*
 * Routes a tapped label, or a points entry, to its screen. goToActivity splits first on the label
 * type and then on use_type. For built-in labels it switches on the label id and sends ids it does
 * not list to a plain web view. Some ids first check a host setting in Constants or ask the server
 * through HttpPost, so those screens open later, from the callback, or not at all. Two private
 * helpers fill the caller's Intent for the web view, one of them adding iBeacon query parameters.
 * goToIntegralActivity is a separate flat table from a points label string to a screen.
 */
package com.hr.chaoxiaoyiban.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.EducationApiPresent;
import com.hr.chaoxiaoyiban.api.LeaveSchoolApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.LeaveSchoolListEntity;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesActivity;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesActivityNew;
import com.hr.chaoxiaoyiban.ui.activity.callwall.CardWallActivity;
import com.hr.chaoxiaoyiban.ui.activity.callwall.ReleaseCardWallActivity;
import com.hr.chaoxiaoyiban.ui.activity.declare.DeclareActivity;
import com.hr.chaoxiaoyiban.ui.activity.goods.MallHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.guidetrain.TrainHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.help.EmploymentHelpActivity;
import com.hr.chaoxiaoyiban.ui.activity.help.HeroListActivity;
import com.hr.chaoxiaoyiban.ui.activity.help.LearningHelpActivity;
import com.hr.chaoxiaoyiban.ui.activity.help.StudyAbroadActivity;
import com.hr.chaoxiaoyiban.ui.activity.leave.LeaveActivity;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolListActivity;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicPublishActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.SchoolApplicationActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.psychology.PsychologyHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.schoolpass.SchoolPassActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.PunchRecordActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleLabelActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjcjdx.TjcjdxHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy.TjtdxyHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PanActivity;

/**
 * 标签和积分跳转类
 */


public class FromLabelToActivity {

    /**
     * 页面跳转到指定活动
     *
     * @param styleLabelEntity
     */
    public static void goToActivity(StyleLabelEntity styleLabelEntity, final Activity activity, String labelInfo) {
        // styleLabelEntity must be non-null, since its getters are called with no check. The
        // single Intent is filled by whichever branch runs, including the network callbacks below,
        // which capture it.
        Intent intent = new Intent();
        //跳转类型
        if (styleLabelEntity.getType() == 2) {
            // Type 2 labels open the label list screen keyed by the label's name and id. use_type
            // is never consulted for them.
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", styleLabelEntity.getName());
            bundle.putString("TITLEID", styleLabelEntity.getId());
            intent.setClass(activity, StyleLabelActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // For any other type, use_type 2 means a built-in screen chosen by id below. Any other
            // use_type means the label's external link.
            if (styleLabelEntity.getUse_type() == 2) {
                //跳转原生界面
                switch (styleLabelEntity.getId()) {
                    case "2":
                        // Of all the ids in this switch, only this one forwards labelInfo, under
                        // the "entity" key.
                        intent.setClass(activity, SchoolApplicationActivity.class);
                        intent.putExtra("entity", labelInfo);
                        activity.startActivity(intent);
                        break;
                    case "3":
                        intent.setClass(activity, ActivitiesActivityNew.class);
                        activity.startActivity(intent);
                        break;
                    //风采展示（文体活动）
                    case "4":
                        intent.setClass(activity, StyleActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "5":
                        intent.setClass(activity, HeroListActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "6":
                        intent.setClass(activity, LeaveActivity.class);
                        activity.startActivity(intent);
                        break;
                    //签到（考勤）
                    case "7":
                        intent.setClass(activity, SignListOneActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "8":
                        // Id 24 opens this same screen, but only id 24 first checks
                        // PSYCHOLOGY_HOST.
                        intent.setClass(activity, PsychologyHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "9":
                        intent.setClass(activity, EmploymentHelpActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "10":
                        intent.setClass(activity, CardWallActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "11":
                        intent.setClass(activity, StudyAbroadActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "12":
                        intent.setClass(activity, MicroTopicActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "13":
                        intent.setClass(activity, PanActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "14":
                        break;
                    case "15":
                        intent.setClass(activity, MallHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "16":
                        intent.setClass(activity, LearningHelpActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "17":
                        intent.setClass(activity, DeclareActivity.class);
                        activity.startActivity(intent);
                        break;

                    // Id 18 has no case of its own, so it reaches default and opens its link_url
                    // in the web view.
                    case "19":
                        intent.setClass(activity, PunchRecordActivity.class);
                        activity.startActivity(intent);
                        break;
                    //培训
                    case "20":
                        //判断有没有开启
                        if (TextUtils.isEmpty(Constants.EDUCATION_HOST)) {
                            // An empty EDUCATION_HOST means the feature is off. The toast is shown
                            // and return leaves the method at once.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        // The cast requires the caller to be a BaseAppCompatActivity, or a
                        // ClassCastException is thrown. The request is asynchronous, so break runs
                        // before any answer arrives, and the screen can open only inside success.
                        HttpPost.getDataDialog((BaseAppCompatActivity) activity, EducationApiPresent.Check(), new SuccessListenter() {
                            @Override
                            public void success(String response) {
                                // The response is parsed to a string. Null, empty or "0" means the
                                // student lacks access, and nothing opens and no message is shown.
                                // Any other value, for example "1", opens the training home.
                                String data = FastJsonTo.StringToObject(activity, response, String.class);
                                //判断此学生是否有权限
                                if (!TextUtils.isEmpty(data) && !data.equals("0")) {
                                    intent.setClass(activity, TrainHomeActivity.class);
                                    activity.startActivity(intent);
                                }
                            }

                            @Override
                            public void fail(String errorMsg) {
                                // Errors from the request are shown to the user as the text
                                // received.
                                ToastUtil.showShort(activity, errorMsg);
                            }
                        });
                        break;
                    //住校生离校
                    case "21":
                        //判断有没有权限
                        HttpPost.getDataDialog((BaseAppCompatActivity) activity, LeaveSchoolApiPresent.Check(), new SuccessListenter() {
                            @Override
                            public void success(String response) {
                                // Access needs a parsed entity whose id reads as an integer above
                                // zero. For example, "12" passes, while "0" or an empty id leads
                                // to the no-permission toast. Students (IDENTITY 0) are then split
                                // by logined, and every other identity goes to the list screen.
                                LeaveSchoolListEntity data = FastJsonTo.StringToObject(activity, response, LeaveSchoolListEntity.class);
                                if (data != null && !TextUtils.isEmpty(data.getId()) && Integer.parseInt(data.getId()) > 0) {
                                    if (Constants.IDENTITY == 0) {
                                        if (data.getLogined() == 0) {    //为0，说明还没有注册
                                            // Only this first-time path sets the "flag" extra, as
                                            // true, before opening the personal info screen.
                                            intent.setClass(activity, LeaveSchoolPersonalInfoActivity.class);
                                            intent.putExtra("flag", true);
                                            activity.startActivity(intent);
                                        } else {
                                            intent.setClass(activity, LeaveSchoolHomeActivity.class);
                                            activity.startActivity(intent);
                                        }


                                    } else {
                                        // Any identity other than 0 gets the list screen instead
                                        // of the student home.
                                        intent.setClass(activity, LeaveSchoolListActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showShort(activity, "您暂无权限");
                                }
                            }

                            @Override
                            public void fail(String errorMsg) {
                                ToastUtil.showShort(activity, errorMsg);
                            }
                        });
                        break;


                    //二课项目
                    case "22":
                        //判断是否有二课
                        if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)) {
                            // This is the same host gate as id 20, but for TWO_CLASS_HOST.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        if (Constants.IDENTITY == 0) {    //如果是学生
                            // For students the home screen depends on SCHOOL_ID. Only these three
                            // ids are mapped, so a student with any other id gets neither a screen
                            // nor a toast.
                            if (Constants.SCHOOL_ID.equals("43000")) {
                                intent.setClass(activity, TwoClassHomeActivity.class);
                                activity.startActivity(intent);
                            } else if (Constants.SCHOOL_ID.equals("31000")) {
                                intent.setClass(activity, TjtdxyHomeActivity.class);
                                activity.startActivity(intent);
                            } else if (Constants.SCHOOL_ID.equals("6000")) {
                                intent.setClass(activity, TjcjdxHomeActivity.class);
                                activity.startActivity(intent);
                            }
                        } else if (Constants.IDENTITY == 1) { //老师
                            // Teachers get one home screen whatever the school, with the label
                            // name sent under "name".
                            intent.setClass(activity, TeacherHomeActivity.class);
                            intent.putExtra("name", styleLabelEntity.getName());
                            activity.startActivity(intent);
                        } else {
                            // Identities other than 0 and 1 get the not-open toast.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        }
                        break;

                    //二课博物馆
                    case "23":
                        //判断是否有二课
                        if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)) {
                            // The museum shares the TWO_CLASS_HOST gate with id 22 but checks
                            // neither identity nor school.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        intent.setClass(activity, HistoryMuseumActivity.class);
                        activity.startActivity(intent);
                        break;

                    //心理疏导
                    case "24":
                        //判断有没有开启
                        if (TextUtils.isEmpty(Constants.PSYCHOLOGY_HOST)) {
                            // An empty PSYCHOLOGY_HOST shows the not-open toast and returns before
                            // any screen starts.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        intent.setClass(activity, PsychologyHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    //带iBeacon参数的网页
                    case "25":
                    case "26":
                    case "27":
                    case "28":
                        // Ids 25 to 28 fall through to one helper that appends iBeacon parameters
                        // to the label's link.
                        goToWebViewActivity(intent, activity, styleLabelEntity);
                        break;
                    case "100":
                        intent.setClass(activity, SchoolPassActivity.class);
                        activity.startActivity(intent);
                        break;
                    default:
                        // Any id not listed above, such as 1 or 18, opens link_url unchanged in
                        // the plain web view.
                        goToDefaultWebViewActivity(intent, activity, styleLabelEntity);
                        break;
                }
            } else {
                // For labels whose use_type is not 2, the link must be non-empty. Otherwise the
                // user gets the not-open toast instead of a screen.
                if (!TextUtils.isEmpty(styleLabelEntity.getLink_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", styleLabelEntity.getLink_url());
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                }

            }
        }
    }

    /**
     * 跳转到webview
     *
     * @param intent
     * @param activity
     * @param styleLabelEntity
     */
    private static void goToWebViewActivity(Intent intent, Activity activity, StyleLabelEntity styleLabelEntity) {
        Bundle bundle = new Bundle();
        // The query string is appended directly to link_url. For example, with the link "page",
        // USER_ID 5 and IDENTITY 0, the result is "page?useIbeacon=true&studentId=5&identity=0".
        String url = styleLabelEntity.getLink_url() + "?useIbeacon=true&studentId=" + Constants.USER_ID + "&identity=" + Constants.IDENTITY;
        bundle.putString("url", url);
        // Only this helper sets "isBeacon". goToDefaultWebViewActivity never puts that key.
        bundle.putBoolean("isBeacon", true);
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Sends link_url as given, with no added parameters and no isBeacon flag. Like the helper
     * above, it fills the caller's Intent instead of making a new one.
     */
    private static void goToDefaultWebViewActivity(Intent intent, Activity activity, StyleLabelEntity styleLabelEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("url", styleLabelEntity.getLink_url());
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 积分跳转
     *
     * @param lable
     */
    public static void goToIntegralActivity(String lable, Context activity) {
        // lable must be non-null because equals is called on it. Several values share a screen: 1
        // to 3 open sign-in; 4, 8 and 12 study abroad; 5, 9 and 13 employment help; 6, 10 and 14
        // learning help; 7, 11 and 15 the style screen; 18 and 19 the activities screen. Any value
        // not listed starts nothing.
        Intent intent = new Intent();
        if (lable.equals("1")) {
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("2")) {
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("3")) {
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("4")) {
            intent.setClass(activity, StudyAbroadActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("5")) {
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("6")) {
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("7")) {
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("8")) {
            intent.setClass(activity, StudyAbroadActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("9")) {
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("10")) {
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("11")) {
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("12")) {
            intent.setClass(activity, StudyAbroadActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("13")) {
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("14")) {
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("15")) {
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("16")) {
            // Values 16 and 17 are the only ones here that each map to a screen no other value
            // opens.
            intent.setClass(activity, ReleaseCardWallActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("17")) {
            intent.setClass(activity, MicroTopicPublishActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("18")) {
            intent.setClass(activity, ActivitiesActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("19")) {
            intent.setClass(activity, ActivitiesActivity.class);
            activity.startActivity(intent);
        }

    }

}
