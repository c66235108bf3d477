package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * A table-of-contents entry of a long article: its title, the page it is on and its number on
 * that page (the data-page and data-num of an anchor list item).
 */
public class ArticleAnchorBean implements Serializable {
    public String title;
    public Integer page;
    public Integer num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
