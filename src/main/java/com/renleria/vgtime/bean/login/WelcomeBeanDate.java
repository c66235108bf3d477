package com.renleria.vgtime.bean.login;

/**
 * The date part of a WelcomeBean.
 */
public class WelcomeBeanDate {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
