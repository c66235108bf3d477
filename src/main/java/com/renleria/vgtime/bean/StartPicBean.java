/*
 * Holds one start-picture string, set and read directly with no validation.
 */
package com.renleria.vgtime.bean;

public class StartPicBean {

    String startPicture;

    public String getStartPicture() {
        return startPicture;
    }

    public void setStartPicture(String startPicture) {
        this.startPicture = startPicture;
    }

}
