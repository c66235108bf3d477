package com.renleria.vgtime.bean.topic;

import java.io.Serializable;

/**
 * A topic (subject): its name, cover, description, and showLive, which is 1 when the topic has a
 * live-room programme.
 */
public class TopicBean implements Serializable {
    private String name;
    private String cover;
    private String remark;
    private int showLive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShowLive() {
        return showLive;
    }

    public void setShowLive(int showLive) {
        this.showLive = showLive;
    }
}
