package com.renleria.vgtime.bean.message;

import java.io.Serializable;

/**
 * One message of a private chat. messageId orders the messages of a chat.
 */
public class PrivateMessageListItemBean implements Serializable {
    private long messageId;
    private String content;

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
}
