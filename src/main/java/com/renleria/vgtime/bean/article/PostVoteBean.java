package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * A vote placed in a long post (PostDetailBean.voteList): the post's content marks its place as
 * "voteid:<postId>;".
 */
public class PostVoteBean implements Serializable {
    private int postId;
    private String name;
    private int userCount; // 参与人数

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

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
