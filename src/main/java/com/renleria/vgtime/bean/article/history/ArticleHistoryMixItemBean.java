/*
 * Serializable bundle of a type code, an activity list and a tag list, all filled by the one
 * constructor.
 */
package com.renleria.vgtime.bean.article.history;

import com.renleria.vgtime.bean.article.ArticleTagBean;
import com.renleria.vgtime.bean.channel.ItemBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ArticleHistoryMixItemBean implements Serializable {
    /**
     * Nothing here ties this code to which list is filled; either list may be null.
     */
    private int beanType;
    private List<ItemBean> activityList;
    private List<ArticleTagBean> tagList;

    public ArticleHistoryMixItemBean(int beanType, List<ItemBean> activityList, List<ArticleTagBean> tagList) {
        this.beanType = beanType;
        this.activityList = activityList;
        this.tagList = tagList;
    }
}
