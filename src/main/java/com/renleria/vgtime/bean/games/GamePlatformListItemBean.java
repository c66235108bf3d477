/*
 * Describes one platform release of a game: an id and type pair, a title, several release-date
 * strings, an on-sale flag and a date title. It is Serializable and is the element type of both
 * GameDetailBean.platform_list and GameReviewArticleDetailBean.platforms, so a field change here
 * affects both.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;

public class GamePlatformListItemBean implements Serializable {
    /**
     * object_id and object_type are primitive ints, so an unset one reads 0; the meaning of each
     * type value is not defined here.
     */
    public int object_id;
    public int object_type;
    public String title;
    /**
     * Four separate date strings, none parsed or compared; any of them may be null on its own, and
     * date_title is a separate string not derived from them.
     */
    public String earliest_publish_date;
    public String chinese_publish_date;
    public String mainland_publish_date;
    public boolean is_onsale;
    public String cn_server_publish_date;
    public String date_title;

    public String getChinese_publish_date() {
        return chinese_publish_date;
    }

    public String getCn_server_publish_date() {
        return cn_server_publish_date;
    }

    public String getDate_title() {
        return date_title;
    }

    public String getEarliest_publish_date() {
        return earliest_publish_date;
    }

    public boolean getIs_onsale() {
        return is_onsale;
    }

    public String getMainland_publish_date() {
        return mainland_publish_date;
    }

    public int getObject_id() {
        return object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public String getTitle() {
        return title;
    }

    public void setChinese_publish_date(String chinese_publish_date) {
        this.chinese_publish_date = chinese_publish_date;
    }

    public void setCn_server_publish_date(String cn_server_publish_date) {
        this.cn_server_publish_date = cn_server_publish_date;
    }

    public void setDate_title(String date_title) {
        this.date_title = date_title;
    }

    public void setEarliest_publish_date(String earliest_publish_date) {
        this.earliest_publish_date = earliest_publish_date;
    }

    public void setIs_onsale(boolean is_onsale) {
        this.is_onsale = is_onsale;
    }

    public void setMainland_publish_date(String mainland_publish_date) {
        this.mainland_publish_date = mainland_publish_date;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
