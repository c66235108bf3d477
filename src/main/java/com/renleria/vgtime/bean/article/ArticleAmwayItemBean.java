package com.renleria.vgtime.bean.article;

/**
 * One option of an ArticleAmwayBean poll, e.g. {"name":"骑战","count":10000,"voted":false}: its
 * name, its vote count and whether the current user voted for it.
 */
public class ArticleAmwayItemBean {
    public String name;
    public int count;
    public boolean voted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
