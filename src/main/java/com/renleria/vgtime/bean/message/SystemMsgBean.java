package com.renleria.vgtime.bean.message;

import java.io.Serializable;

/**
 * One row of the system message list: a notice from the site with its title, text and time.
 */
public class SystemMsgBean implements Serializable {
    private String title;
    private String content;
    /**
     * When it was sent; seconds or milliseconds, as StringUtils.friendly_time takes them.
     */
    private long createdTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
