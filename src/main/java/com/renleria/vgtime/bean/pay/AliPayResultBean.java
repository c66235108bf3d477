package com.renleria.vgtime.bean.pay;

import java.util.Map;

/**
 * Result of an Alipay PayTask.payV2 call, read from its result map. resultStatus "9000" means
 * the payment succeeded.
 */
public class AliPayResultBean {
    public String resultStatus;
    public String result;

    public AliPayResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
