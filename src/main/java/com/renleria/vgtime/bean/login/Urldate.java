/*
 * Wraps a single JsonList value, which is null until the setter is called.
 */
package com.renleria.vgtime.bean.login;

public class Urldate {
    private JsonList jsonList;

    public JsonList getJsonList() {
        return jsonList;
    }

    public void setJsonList(JsonList jsonList) {
        this.jsonList = jsonList;
    }

}
