package com.hr.chaoxiaoyiban.utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;

/** The two-class module's look per school (SCHOOL_ID 31000 blue, 6000 purple, others orange). */
public class TwoClassUtil {

    private static int bySchool(int orange, int blue, int purple) {
        switch (Constants.SCHOOL_ID) {
            case "31000":
                return blue;
            case "6000":
                return purple;
            default:
                return orange;
        }
    }

    /** Colour of the scan box line and corners. */
    public static int ZView() {
        return bySchool(R.color.two_class_orange, R.color.tjtdxy_title, R.color.tjcjdx_title);
    }

    /** Colour of the title and status bar. */
    public static int wordColor() {
        return bySchool(R.color.two_class_title, R.color.tjtdxy_title, R.color.tjcjdx_title);
    }

    /** The round sign-in button. */
    public static int signBtnBg() {
        return bySchool(R.mipmap.ic_two_orange_round, R.mipmap.ic_tjtdxy_blue_round, R.mipmap.ic_tjcjdx_purple_round);
    }

    /** The background picture of the sign-in result page. */
    public static int bgPicSign() {
        return bySchool(R.mipmap.bg_two_red, R.drawable.core_bg_sign_blue, R.drawable.core_bg_sign_purple);
    }

    /** The icon of the two-class application. */
    public static int twoClassAppIcon() {
        return bySchool(R.mipmap.ic_two_orange_tick, R.mipmap.ic_tjtdxy_blue_tick, R.mipmap.ic_tjcjdx_purple_tick);
    }
}
