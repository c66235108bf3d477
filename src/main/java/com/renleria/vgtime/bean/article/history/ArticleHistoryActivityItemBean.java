package com.renleria.vgtime.bean.article.history;

import com.renleria.vgtime.bean.channel.ItemBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The "activity" section of the history page: its title and its entries.
 */
@Getter
@Setter
public class ArticleHistoryActivityItemBean implements Serializable {
    private String title;
    private List<ItemBean> list;
}
