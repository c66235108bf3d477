/*
 * Serializable pair of one activity item bean and one tag item bean, with Lombok-generated
 * accessors.
 */
package com.renleria.vgtime.bean.article.history;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ArticleHistoryBean implements Serializable {
    private ArticleHistoryActivityItemBean activity;
    private ArticleHistoryTagItemBean topic_tags;
}
