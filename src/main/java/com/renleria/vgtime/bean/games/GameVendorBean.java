package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * A developer or publisher. website may be empty; the name is then shown without a link.
 * Passed in a Bundle to the vendor game list, so it is Serializable.
 */
public class GameVendorBean implements Serializable {
    public int object_id;
    public String title;
    public String website;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
