package com.renleria.vgtime.bean.pay;

/**
 * One payment made to an article, with the paying user.
 */
public class PaymentItemBean {

    public int sendUserId;
    public String sendUserName;
    public String sendUserAvatar;
    /**
     * The amount paid, as the server formats it.
     */
    public String price;
    /**
     * When it was paid; seconds or milliseconds, as StringUtils.friendly_time takes them.
     */
    public long createdTime;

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

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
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
