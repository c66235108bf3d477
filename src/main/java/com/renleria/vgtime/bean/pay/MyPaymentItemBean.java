package com.renleria.vgtime.bean.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One payment of the user's payment lists, with its article (topicId), sender and recipient.
 * display_type is not sent by the server: the list sets it (2 = payments received, 1 = payments
 * sent) and it is the row's item type.
 */
public class MyPaymentItemBean implements MultiItemEntity {

    public int topicId;
    public int sendUserId;
    public String sendUserName;
    public int recUserId;
    public String recUserName;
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
}
