/*
 * Holds the five order values as public String fields that can also be reached through getters and
 * setters, so code may read or write them either way with the same effect.
 */
package com.renleria.vgtime.bean.pay;

/**
 * The WeChat order (the orderStr of a pay order), copied into a PayReq.
 */
public class WeChatPayBean {

    public String partnerid;
    public String prepayid;
    public String noncestr;
    /**
     * The timestamp is kept as text, so it is passed on exactly as received, with no number
     * conversion.
     */
    public String timestamp;
    public String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
