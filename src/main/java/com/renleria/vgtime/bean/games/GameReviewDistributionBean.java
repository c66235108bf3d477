/*
 * Summarises review scores: a nested distribution bean, a remark count and score, a count of
 * remarks with content, a title, a show flag and a list of better-than entries. Unlike most of the
 * game beans beside it, it does not implement Serializable, and its accessors only read or write
 * the public fields.
 */
package com.renleria.vgtime.bean.games;

import java.util.List;

public class GameReviewDistributionBean {
    public GameReviewDistributionItemBean distribution;
    /**
     * remark_count and remark_with_content_count are independent ints; no check keeps the second
     * at or below the first.
     */
    public int remark_count;
    public float remark_score;
    public int remark_with_content_count;
    public String title;
    /**
     * Defaults to false when never set.
     */
    public boolean is_show;
    public List<GameReviewDistributionBetterItemBean> better_than;

    public List<GameReviewDistributionBetterItemBean> getBetter_than() {
        return better_than;
    }

    public GameReviewDistributionItemBean getDistribution() {
        return distribution;
    }

    public boolean getIs_show() {
        return is_show;
    }

    public int getRemark_count() {
        return remark_count;
    }

    public float getRemark_score() {
        return remark_score;
    }

    public int getRemark_with_content_count() {
        return remark_with_content_count;
    }

    public String getTitle() {
        return title;
    }

    public void setBetter_than(List<GameReviewDistributionBetterItemBean> better_than) {
        this.better_than = better_than;
    }

    public void setDistribution(GameReviewDistributionItemBean distribution) {
        this.distribution = distribution;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setRemark_count(int remark_count) {
        this.remark_count = remark_count;
    }

    public void setRemark_score(float remark_score) {
        this.remark_score = remark_score;
    }

    public void setRemark_with_content_count(int remark_with_content_count) {
        this.remark_with_content_count = remark_with_content_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
