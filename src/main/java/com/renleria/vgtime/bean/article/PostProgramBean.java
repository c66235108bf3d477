package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * A program (video list) placed in a long post (PostDetailBean.programList): the post's content
 * marks its place as "vlistid:<postId>;".
 */
public class PostProgramBean implements Serializable {
    private int postId;
    private String name;
    private int videoCount; // 视频数

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
