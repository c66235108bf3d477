package com.renleria.vgtime.bean.article.history;

import com.renleria.vgtime.bean.article.ArticleTagBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The "topic_tags" section of the history page: its title and its tags.
 */
@Getter
@Setter
public class ArticleHistoryTagItemBean implements Serializable {
    private String title;
    private List<ArticleTagBean> list;
}
