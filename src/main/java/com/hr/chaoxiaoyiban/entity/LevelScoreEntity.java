package com.hr.chaoxiaoyiban.entity;

/** A level threshold: score (numeric text) and name, whose text from index 2 is the level number. */
public class LevelScoreEntity {
    private String score;
    private String name;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
