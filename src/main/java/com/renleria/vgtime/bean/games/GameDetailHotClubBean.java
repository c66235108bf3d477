package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.channel.ItemArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * The hot community posts block of a game detail (GameDetailBean.hot_clubs).
 */
public class GameDetailHotClubBean implements Serializable {
    public List<ItemArticleBean> list;

    public List<ItemArticleBean> getList() {
        return list;
    }

    public void setList(List<ItemArticleBean> list) {
        this.list = list;
    }
}
