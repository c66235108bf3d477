/*
 * Holds a list of PingceListBean items that starts empty rather than null; the setter replaces the
 * list reference as given.
 */
package com.renleria.vgtime.bean.evaluate;

import java.util.ArrayList;
import java.util.List;

public class EvaluateSecondBean {
    List<PingceListBean> pingceList=new ArrayList<>();

    public List<PingceListBean> getPingceList() {
        return pingceList;
    }

    public void setPingceList(List<PingceListBean> pingceList) {
        this.pingceList = pingceList;
    }
}
