/*
 * Serializable holder for one article merit text, reachable through the public field or its getter
 * and setter.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

public class ArticleAdvantageBean implements Serializable{

    public String merit;
    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

}
