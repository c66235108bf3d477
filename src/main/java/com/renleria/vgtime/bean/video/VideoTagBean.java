/*
 * A wrapper whose data list starts empty, so getData() returns a non-null list unless
 * setData(null) is called.
 */
package com.renleria.vgtime.bean.video;

import java.util.ArrayList;
import java.util.List;

public class VideoTagBean {
    private List<TagArticleList> data = new ArrayList<>();

    public List<TagArticleList> getData() {
        return data;
    }

    public void setData(List<TagArticleList> data) {
        this.data = data;
    }
}
