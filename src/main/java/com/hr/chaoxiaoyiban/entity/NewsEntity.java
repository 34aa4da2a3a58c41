/*
 * Holds one feed item as display text plus four int flags, each stored as given with no parsing or
 * checks. The Unix-second add_date and the numeric scan_num stay text until a reader converts
 * them.
 */
package com.hr.chaoxiaoyiban.entity;

/** An activity or news item; add_date in Unix seconds. */
public class NewsEntity {
    private String id;
    private String img;
    private String title;
    /**
     * add_date must be parsed as a long and multiplied by 1000 before Java millisecond time APIs
     * can use it; for example, "60" becomes 60000 ms.
     */
    private String add_date;
    /**
     * scan_num is text, so counting or comparing views needs a numeric parse first.
     */
    private String scan_num;
    private String special_type;
    /**
     * ad_link and link_url are two separate link fields, and no rule in this class picks between
     * them.
     */
    private String ad_link;
    private String link_url;
    /**
     * The is_ flags are ints, not booleans, so a flag missing from the data stays 0, the same as
     * an explicit 0.
     */
    private int is_vote;
    private int is_attend;
    private int is_raffle;
    private int is_answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getScan_num() {
        return scan_num;
    }

    public void setScan_num(String scan_num) {
        this.scan_num = scan_num;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public int getIs_raffle() {
        return is_raffle;
    }

    public void setIs_raffle(int is_raffle) {
        this.is_raffle = is_raffle;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }
}
