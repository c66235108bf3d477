/*
 * Serializable holder for a single keyword string, read and written through a plain getter and
 * setter.
 */
package com.renleria.vgtime.bean;

import java.io.Serializable;

public class HotWordBean implements Serializable{

    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
