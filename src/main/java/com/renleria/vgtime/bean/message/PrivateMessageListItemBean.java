package com.renleria.vgtime.bean.message;

import java.io.Serializable;

/**
 * One message of a private chat. messageId orders the messages of a chat.
 */
public class PrivateMessageListItemBean implements Serializable {
    private long messageId;
    private String content;
    /**
     * The user id of the one who wrote the message.
     */
    private int sendUser;
    private String avatarUrl;
    /**
     * When it was sent; seconds or milliseconds, as StringUtils.friendly_time takes them.
     */
    private long createdTime;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSendUser() {
        return sendUser;
    }

    public void setSendUser(int sendUser) {
        this.sendUser = sendUser;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
