package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * One option of an article's vote extension: its title and how many voted for it.
 */
public class ItemArticleExtensionVoteItemBean implements Serializable {
    public String title;
    public int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
