/*
 * Pairs a float percentage with a title string for one better-than entry of
 * GameReviewDistributionBean; the percent is stored as given with no range check, so whether it
 * runs 0 to 1 or 0 to 100 is not fixed here.
 */
package com.renleria.vgtime.bean.games;

public class GameReviewDistributionBetterItemBean {
    public float better_percent;
    public String better_title;

    public float getBetter_percent() {
        return better_percent;
    }

    public String getBetter_title() {
        return better_title;
    }

    public void setBetter_percent(float better_percent) {
        this.better_percent = better_percent;
    }

    public void setBetter_title(String better_title) {
        this.better_title = better_title;
    }
}
