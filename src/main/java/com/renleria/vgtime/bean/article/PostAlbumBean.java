package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * An album placed in a long post (PostDetailBean.ablumList): the post's content marks its place as
 * "ablumid:<postId>;".
 */
public class PostAlbumBean implements Serializable {
    private int postId;
    private String cover;
    private int imgCount; // 图片数

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }
}
