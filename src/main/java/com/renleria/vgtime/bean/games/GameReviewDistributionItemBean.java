/*
 * Holds five float values, one for each paired band from 1–2 up to 9–10, with a plain getter and
 * setter per value. The fields are public, so code may read or write them directly as well as
 * through the accessors. Nothing ties the five together: they are not required to sum to 1 or 100,
 * and any value, including a negative or NaN, is stored as given.
 */
package com.renleria.vgtime.bean.games;

public class GameReviewDistributionItemBean {

    public float distribution_1_2;
    public float distribution_3_4;
    public float distribution_5_6;
    public float distribution_7_8;
    public float distribution_9_10;

    public float getDistribution_1_2() {
        return distribution_1_2;
    }

    public void setDistribution_1_2(float distribution_1_2) {
        this.distribution_1_2 = distribution_1_2;
    }

    public float getDistribution_3_4() {
        return distribution_3_4;
    }

    public void setDistribution_3_4(float distribution_3_4) {
        this.distribution_3_4 = distribution_3_4;
    }

    public float getDistribution_5_6() {
        return distribution_5_6;
    }

    public void setDistribution_5_6(float distribution_5_6) {
        this.distribution_5_6 = distribution_5_6;
    }

    public float getDistribution_7_8() {
        return distribution_7_8;
    }

    public void setDistribution_7_8(float distribution_7_8) {
        this.distribution_7_8 = distribution_7_8;
    }

    public float getDistribution_9_10() {
        return distribution_9_10;
    }

    public void setDistribution_9_10(float distribution_9_10) {
        this.distribution_9_10 = distribution_9_10;
    }
}
