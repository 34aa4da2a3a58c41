/*
 * Turns a tapped advertisement or home-list item into a screen launch. Each of the two public
 * methods reads the item's ad_type string, picks a target activity from the same table, and passes
 * the link or value as Intent extras. One method reads the banner library's Advertisement and the
 * other reads HomeListEntity. Because the two branch tables are identical, a change to one type
 * code has to be copied into the other. No state is kept between calls: each call builds a fresh
 * Intent and starts it on the caller's activity.
 */
package com.hr.chaoxiaoyiban.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hr.chaoxiaoyiban.entity.HomeListEntity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleDetailActivity;
import com.youth.banner.Advertisement;

/**
 * 广告跳转类
 */


public class FromAdToActivity {

    /****************** 广告区域 start ***************/
    /**
     * 页面跳转到指定活动
     *
     * @param advertisement
     */
    public static void goToActivity(Advertisement advertisement, Activity activity) {
        // One Intent is created up front and set up only inside the matching branch. An unknown
        // type, or a branch whose field is empty, leaves it unused and starts nothing.
        Intent intent = new Intent();
        // A null advertisement is ignored without any message or exception.
        if (advertisement != null) {
            //跳转类型
            if ("1".equals(advertisement.getAd_type()) || "2".equals(advertisement.getAd_type()) || "6".equals(advertisement.getAd_type()) || "7".equals(advertisement.getAd_type()) || "8".equals(advertisement.getAd_type())) {
                // Types 1, 2, 6, 7 and 8 all open the same H5 web screen, with the link under the
                // "url" key. An empty or null link makes the tap do nothing.
                if (!TextUtils.isEmpty(advertisement.getAd_link())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", advertisement.getAd_link());
                    intent.setClass(activity, WebH5ViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

            } else if ("5".equals(advertisement.getAd_type())) {
                // Type 5 reads ad_value rather than ad_link as the detail id, and marks the entry
                // point with the fixed value "home" under "from_in".
                if (!TextUtils.isEmpty(advertisement.getAd_value())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mien_id", advertisement.getAd_value());
                    bundle.putString("from_in", "home");
                    intent.setClass(activity, StyleDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            } else if ("4".equals(advertisement.getAd_type())) {
                // Type 4 also uses ad_value, here as the notice id. is_publisher is turned into
                // text by the + "" concatenation, so a value of 1 arrives as "1".
                if (!TextUtils.isEmpty(advertisement.getAd_value())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID", advertisement.getAd_value());
                    bundle.putString("LABELNAME", advertisement.getName());
                    bundle.putString("ISPUBLISHER", advertisement.getIs_publisher() + "");
                    intent.setClass(activity, SchoolPassDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            } else if ("3".equals(advertisement.getAd_type())) {
                // Type 3 needs a link. open_type then decides whether the page opens in the app's
                // web view or in another app.
                if (!TextUtils.isEmpty(advertisement.getAd_link())) {
                    // Only the exact value "app" keeps the page in the app. A null, empty or any
                    // other open_type falls through to the system viewer below.
                    if (!TextUtils.isEmpty(advertisement.getOpen_type()) && advertisement.getOpen_type().equals("app")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", advertisement.getAd_link());
                        bundle.putString("title", advertisement.getTitle());
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        // Uri.parse does not validate the text, so the link's scheme alone decides
                        // which installed app, if any, receives ACTION_VIEW.
                        Uri uri = Uri.parse(advertisement.getAd_link());
                        // If no installed app can handle the link's scheme, the tap does nothing.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }

            } else if ("9".equals(advertisement.getAd_type())) {
                // Types 9 and 10 need no link or value and carry no extras. Each opens one fixed
                // screen.
                intent.setClass(activity, SignListOneActivity.class);
                activity.startActivity(intent);
            } else if ("10".equals(advertisement.getAd_type())) {
                intent.setClass(activity, MicroTopicActivity.class);
                activity.startActivity(intent);
            } else if ("71".equals(advertisement.getAd_type())) {
            }
        }
    }

    /**
     * 页面跳转到指定活动
     *
     * @param homeListEntity
     */
    public static void goToHomeActivity(HomeListEntity homeListEntity, Activity activity) {
        // Mirrors goToActivity step for step, but reads a HomeListEntity. Both methods feed the
        // same target activities, so their extra keys ("url", "mien_id", "NOTICEID" and the rest)
        // must stay identical.
        Intent intent = new Intent();
        // A null entity is ignored silently, the same as a null advertisement above.
        if (homeListEntity != null) {
            //跳转类型
            if ("1".equals(homeListEntity.getAd_type()) || "2".equals(homeListEntity.getAd_type()) || "6".equals(homeListEntity.getAd_type()) || "7".equals(homeListEntity.getAd_type()) || "8".equals(homeListEntity.getAd_type())) {
                // Types 1, 2, 6, 7 and 8 share the H5 web screen and need a non-empty link.
                if (!TextUtils.isEmpty(homeListEntity.getAd_link())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeListEntity.getAd_link());
                    intent.setClass(activity, WebH5ViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

            } else if ("5".equals(homeListEntity.getAd_type())) {
                // Type 5 sends ad_value as "mien_id", with "from_in" fixed to "home".
                if (!TextUtils.isEmpty(homeListEntity.getAd_value())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mien_id", homeListEntity.getAd_value());
                    bundle.putString("from_in", "home");
                    intent.setClass(activity, StyleDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            } else if ("4".equals(homeListEntity.getAd_type())) {
                // Type 4 sends the notice id, name and the text form of is_publisher.
                if (!TextUtils.isEmpty(homeListEntity.getAd_value())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID", homeListEntity.getAd_value());
                    bundle.putString("LABELNAME", homeListEntity.getName());
                    bundle.putString("ISPUBLISHER", homeListEntity.getIs_publisher() + "");
                    intent.setClass(activity, SchoolPassDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            } else if ("3".equals(homeListEntity.getAd_type())) {
                if (!TextUtils.isEmpty(homeListEntity.getAd_link())) {
                    // Only open_type "app" uses the in-app web view together with the item's
                    // title. Every other value, including null, hands the link to the system.
                    if (!TextUtils.isEmpty(homeListEntity.getOpen_type()) && homeListEntity.getOpen_type().equals("app")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", homeListEntity.getAd_link());
                        bundle.putString("title", homeListEntity.getTitle());
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(homeListEntity.getAd_link());
                        // As in the banner path, a link that no installed app can open is dropped
                        // without feedback to the user.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }

            } else if ("9".equals(homeListEntity.getAd_type())) {
                // Types 9 and 10 open fixed screens with no extras.
                intent.setClass(activity, SignListOneActivity.class);
                activity.startActivity(intent);
            } else if ("10".equals(homeListEntity.getAd_type())) {
                intent.setClass(activity, MicroTopicActivity.class);
                activity.startActivity(intent);
            } else if ("71".equals(homeListEntity.getAd_type())) {
            }
        }

    }
/****************** 广告区域   end ***************/
}
