/*
 * Holds a comment on a mall item: the goods_id it belongs to and its text content, both strings.
 */
package com.hr.chaoxiaoyiban.entity;

public class CommentsMallEntity {
    private String goods_id;
    private String content;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
