/*
 * Holds one game linked to a post: its id, name, platform text, cover and score. Each field has a
 * plain getter and setter, and none of them checks or changes the value.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * A game related to a post (PostDetailBean.games). A score of 0 or less means not yet scored.
 */
public class PostGameBean implements Serializable {
    private int id;
    private String name;
    private String platform; // 平台文本
    private String cover;
    /**
     * A primitive float, so a missing score reads 0.0 and counts as not yet scored, as a negative
     * value does.
     */
    private float score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
