package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * An image album embedded in an article: its id, title, cover picture and picture count, the
 * values an album block of the article page shows (see ArticleTemplates.Article_Album).
 */
public class ArticleAlbumItemBean implements Serializable {
    public Integer object_id;
    public String title;
    public String cover;
    public Integer count;

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
