package com.hr.chaoxiaoyiban.entity;

/** A way to earn points: its name, the points it gives and its label code (see FromLabelToActivity.goToIntegralActivity). */
public class IntegralItemEntity {
    private String name;
    private String score;
    private String label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
