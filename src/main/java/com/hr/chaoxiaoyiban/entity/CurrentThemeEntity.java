/*
 * Carries the tab bar's look. It has one shared color string and, for each of seven tabs, a label
 * and two icon strings: one for the normal state and one suffixed _active for the selected state.
 * Five groups (home, calender, im, score, my) and two new_student_ groups (home, my) follow the
 * same text, icon, icon_active pattern. Every field is a nullable string with a plain getter and
 * setter, so nothing here parses the color or checks that an icon is present.
 */
package com.hr.chaoxiaoyiban.entity;

/** The tab bar theme (getCurrentTheme); color is "#RRGGBB". */
public class CurrentThemeEntity {
    /**
     * Stored as text. Turning "#RRGGBB" into an int is up to the reader, and a null or malformed
     * value is not checked here.
     */
    private String color;
    private String home_text;
    /**
     * The icon for the unselected home tab; its _active partner below is for the selected state.
     */
    private String home_icon;
    private String home_icon_active;
    /**
     * The calender group has the same text, icon, icon_active triple as home.
     */
    private String calender_text;
    private String calender_icon;
    private String calender_icon_active;
    /**
     * The im group follows the same three-field pattern.
     */
    private String im_text;
    private String im_icon;
    private String im_icon_active;
    /**
     * The score group follows the same pattern.
     */
    private String score_text;
    private String score_icon;
    private String score_icon_active;
    /**
     * The my group follows the same pattern.
     */
    private String my_text;
    private String my_icon;
    /**
     * Like every _active field, it only stores a value; nothing here switches between the pair.
     */
    private String my_icon_active;
    /**
     * The new_student_ groups repeat the home and my triples under separate names. This class
     * holds both sets side by side and does not choose between them.
     */
    private String new_student_home_text;
    private String new_student_home_icon;
    private String new_student_home_icon_active;
    /**
     * The new_student_my triple, parallel to the my group above.
     */
    private String new_student_my_text;
    private String new_student_my_icon;
    /**
     * This is the last field; each of the 22 fields has a matching getter and setter below.
     */
    private String new_student_my_icon_active;

    /**
     * Returns the stored string unchanged, possibly null.
     */
    public String getColor() {
        return color;
    }

    /**
     * Accepts any string, including null, without validation.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public String getHome_text() {
        return home_text;
    }

    public void setHome_text(String home_text) {
        this.home_text = home_text;
    }

    public String getHome_icon() {
        return home_icon;
    }

    public void setHome_icon(String home_icon) {
        this.home_icon = home_icon;
    }

    public String getHome_icon_active() {
        return home_icon_active;
    }

    public void setHome_icon_active(String home_icon_active) {
        this.home_icon_active = home_icon_active;
    }

    public String getCalender_text() {
        return calender_text;
    }

    public void setCalender_text(String calender_text) {
        this.calender_text = calender_text;
    }

    public String getCalender_icon() {
        return calender_icon;
    }

    public void setCalender_icon(String calender_icon) {
        this.calender_icon = calender_icon;
    }

    public String getCalender_icon_active() {
        return calender_icon_active;
    }

    public void setCalender_icon_active(String calender_icon_active) {
        this.calender_icon_active = calender_icon_active;
    }

    public String getIm_text() {
        return im_text;
    }

    public void setIm_text(String im_text) {
        this.im_text = im_text;
    }

    public String getIm_icon() {
        return im_icon;
    }

    public void setIm_icon(String im_icon) {
        this.im_icon = im_icon;
    }

    public String getIm_icon_active() {
        return im_icon_active;
    }

    public void setIm_icon_active(String im_icon_active) {
        this.im_icon_active = im_icon_active;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    public String getScore_icon() {
        return score_icon;
    }

    public void setScore_icon(String score_icon) {
        this.score_icon = score_icon;
    }

    public String getScore_icon_active() {
        return score_icon_active;
    }

    public void setScore_icon_active(String score_icon_active) {
        this.score_icon_active = score_icon_active;
    }

    public String getMy_text() {
        return my_text;
    }

    public void setMy_text(String my_text) {
        this.my_text = my_text;
    }

    public String getMy_icon() {
        return my_icon;
    }

    public void setMy_icon(String my_icon) {
        this.my_icon = my_icon;
    }

    public String getMy_icon_active() {
        return my_icon_active;
    }

    public void setMy_icon_active(String my_icon_active) {
        this.my_icon_active = my_icon_active;
    }

    public String getNew_student_home_text() {
        return new_student_home_text;
    }

    public void setNew_student_home_text(String new_student_home_text) {
        this.new_student_home_text = new_student_home_text;
    }

    public String getNew_student_home_icon() {
        return new_student_home_icon;
    }

    public void setNew_student_home_icon(String new_student_home_icon) {
        this.new_student_home_icon = new_student_home_icon;
    }

    public String getNew_student_home_icon_active() {
        return new_student_home_icon_active;
    }

    public void setNew_student_home_icon_active(String new_student_home_icon_active) {
        this.new_student_home_icon_active = new_student_home_icon_active;
    }

    public String getNew_student_my_text() {
        return new_student_my_text;
    }

    public void setNew_student_my_text(String new_student_my_text) {
        this.new_student_my_text = new_student_my_text;
    }

    public String getNew_student_my_icon() {
        return new_student_my_icon;
    }

    public void setNew_student_my_icon(String new_student_my_icon) {
        this.new_student_my_icon = new_student_my_icon;
    }

    public String getNew_student_my_icon_active() {
        return new_student_my_icon_active;
    }

    public void setNew_student_my_icon_active(String new_student_my_icon_active) {
        this.new_student_my_icon_active = new_student_my_icon_active;
    }
}
