package com.renleria.vgtime.bean.article;

/**
 * The "postStatus" object of an article: comment count, like count and whether the current user
 * liked it. Counts are primitive and read 0 when absent.
 */
public class ArticleDetailStatusBean {
    private int commentNum;
    private int likeNum;
    private boolean isLiked;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean liked) {
        isLiked = liked;
    }
}
