/*
 * Bundles three separate values with plain accessors. The setters keep the list references they
 * are given, and the getters return those same lists, so changing a returned list changes the held
 * one.
 */
package com.hr.chaoxiaoyiban.entity;

import java.util.List;

/** The user's points, the level thresholds and the points items. */
public class IntegralManageEntity {
    /**
     * score is text, so a reader must parse it before comparing it with a LevelScoreEntity score.
     */
    private String score;
    private List<LevelScoreEntity> scoreLevel;
    private List<IntegralItemEntity> items;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<LevelScoreEntity> getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(List<LevelScoreEntity> scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public List<IntegralItemEntity> getItems() {
        return items;
    }

    public void setItems(List<IntegralItemEntity> items) {
        this.items = items;
    }
}
