/*
 * Serializable holder for one defect string, read and set through plain accessors without
 * validation.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

public class ArticleDetailDisadvantageBean implements Serializable {
    String defect;

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }
}
