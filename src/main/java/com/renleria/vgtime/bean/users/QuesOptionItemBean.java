/*
 * Serializable option with an object_id, content text and an is_selected flag; it is the element
 * type of QuesBean's options list.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class QuesOptionItemBean implements Serializable {
    public int object_id;
    public boolean is_selected;
    public String content;

    public String getContent() {
        return content;
    }

    /**
     * is_selected is set per option; nothing here clears it on sibling options when one is chosen.
     */
    public boolean getIs_selected() {
        return is_selected;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

}
