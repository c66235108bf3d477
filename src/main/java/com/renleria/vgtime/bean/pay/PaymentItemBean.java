package com.renleria.vgtime.bean.pay;

/**
 * One payment made to an article, with the paying user.
 */
public class PaymentItemBean {

    public int sendUserId;
    public String sendUserName;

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
}
