/*
 * Holds two lists side by side, both created empty so that the getters return non-null lists by
 * default. Each setter stores the caller's list reference as it is, without copying, so later
 * changes the caller makes to that list show up here.
 */
package com.renleria.vgtime.bean.video;

import com.renleria.vgtime.bean.topLine.ToutuListBean;

import java.util.ArrayList;

public class VideoTagData {
    private ArrayList<ToutuListBean> toutuList = new ArrayList<>();
    private ArrayList<TagArticleList> tagArticleList = new ArrayList<>();

    public ArrayList<TagArticleList> getTagArticleList() {
        return tagArticleList;
    }

    public void setTagArticleList(ArrayList<TagArticleList> tagArticleList) {
        this.tagArticleList = tagArticleList;
    }

    public ArrayList<ToutuListBean> getToutuList() {
        return toutuList;
    }

    public void setToutuList(ArrayList<ToutuListBean> toutuList) {
        this.toutuList = toutuList;
    }
}
