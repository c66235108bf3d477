/*
 * Serializable holder for one merit string, read and set through plain accessors.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

public class ArticleDetailAdvantageBean implements Serializable {
    String merit;

    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }
}
