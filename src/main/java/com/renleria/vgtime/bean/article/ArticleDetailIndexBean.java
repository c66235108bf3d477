/*
 * Pairs an int index with a pressed flag. The only constructor requires both values, so there is
 * no no-argument construction, and unlike the beans beside it this class is not Serializable.
 */
package com.renleria.vgtime.bean.article;

public class ArticleDetailIndexBean {

    int index;
    boolean isPressed;

    public ArticleDetailIndexBean(int index, boolean isPressed) {
        this.index = index;
        this.isPressed = isPressed;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getIsPressed() {
        return isPressed;
    }

    public void setIsPressed(boolean pressed) {
        isPressed = pressed;
    }
}
