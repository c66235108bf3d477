package com.renleria.vgtime.bean.post;

import java.io.Serializable;

/**
 * A tag or game chosen for a post. The short editor names it by name, the tag dialog by title;
 * a tag typed in by the user has id -1.
 */
public class PostSelectedBean implements Serializable {
    public int id;
    public String name;
    public String title;

    public PostSelectedBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Needed by fastjson, since the two-argument constructor removes the implicit one.
     */
    public PostSelectedBean() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
