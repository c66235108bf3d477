package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * The platform a game review was written for: its id and name.
 */
public class ItemGameReviewPlatformBean implements Serializable {
    public Integer object_id;
    public String title;

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
