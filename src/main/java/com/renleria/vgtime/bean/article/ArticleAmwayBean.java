/*
 * Data holder for a titled vote block: whether a vote has been cast, the title, and its list of
 * option items. Unlike ArticleAmwayBeanOld, it does not implement Serializable.
 */
package com.renleria.vgtime.bean.article;

import java.util.List;

public class ArticleAmwayBean {

    /**
     * is_voted : false
     * items : [{"name":"骑战","count":10000,"voted":false},{"name":"战斗力","count":192,"voted":false},{"name":"风骨","count":70,"voted":false},{"name":"魔法","count":52,"voted":true}]
     * title : 选出你心中含金量最高的部分
     */

    public boolean is_voted;
    public String title;
    public List<ArticleAmwayItemBean> items;

    /**
     * The accessor is named getIs_voted, not isIs_voted; the field is false until set.
     */
    public boolean getIs_voted() {
        return is_voted;
    }

    public void setIs_voted(boolean is_voted) {
        this.is_voted = is_voted;
    }

    public List<ArticleAmwayItemBean> getItems() {
        return items;
    }

    public void setItems(List<ArticleAmwayItemBean> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
