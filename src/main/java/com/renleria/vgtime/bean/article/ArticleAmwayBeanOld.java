/*
 * Serializable holder for a named vote block: a name, a flag for whether a vote was cast, and a
 * list of option items of the matching old item type.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;
import java.util.List;

public class ArticleAmwayBeanOld implements Serializable {

    public List<ArticleAmwayItemBeanOld> items;
    public String name;
    public boolean vote;

    public List<ArticleAmwayItemBeanOld> getItems() {
        return items;
    }

    public void setItems(List<ArticleAmwayItemBeanOld> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * vote is false until set; the getter follows the get prefix, not is.
     */
    public boolean getVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

}
