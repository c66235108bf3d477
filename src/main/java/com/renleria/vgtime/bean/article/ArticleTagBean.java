package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * An article tag. The tag lists also hold a local "全部" entry with id -1 that stands for all the
 * tags of the list; selected marks the chosen entry of a list.
 */
public class ArticleTagBean implements Serializable {
    public int id;
    public String name;
    public boolean selected;

    public ArticleTagBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Needed by fastjson, since the three-argument constructor removes the implicit one.
     */
    public ArticleTagBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
