package com.hr.chaoxiaoyiban.entity;

import java.util.List;

/** The user's points and the level thresholds. */
public class IntegralManageEntity {
    private String score;
    private List<LevelScoreEntity> scoreLevel;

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
}
