package com.renleria.vgtime.bean.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One payment of the user's payment lists, with its article (topicId), sender and recipient.
 * display_type is not sent by the server: the list sets it (2 = payments the user made, 1 =
 * payments the user received) and it is the row's item type.
 */
public class MyPaymentItemBean implements MultiItemEntity {

    public int topicId;
    public int sendUserId;
    public String sendUserName;
    public int recUserId;
    public String recUserName;
    public String topicTitle;
    /**
     * The amount paid, as the server formats it.
     */
    public String price;
    /**
     * When it was paid; seconds or milliseconds, as StringUtils.friendly_time takes them.
     */
    public long createdTime;
    public int display_type;

    @Override
    public int getItemType() {
        return display_type;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(int recUserId) {
        this.recUserId = recUserId;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
