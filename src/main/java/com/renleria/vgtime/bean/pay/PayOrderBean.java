/*
 * Holds an order string, an out_trade_no string and an integer platform code in public fields,
 * each with a setter and getter that copy the value unchanged.
 */
package com.renleria.vgtime.bean.pay;

public class PayOrderBean {

    public String orderStr;
    public String out_trade_no;
    /**
     * platform stays 0 until set, and this class defines no meaning for its values.
     */
    public int platform;

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getPlatform() {
        return platform;
    }
}
