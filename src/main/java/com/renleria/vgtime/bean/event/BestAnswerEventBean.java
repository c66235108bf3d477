/*
 * Pairs a comment list item with a best-answer flag in one mutable object; the only constructor
 * takes both values, so neither can be left out at creation, though either can be replaced later.
 */
package com.renleria.vgtime.bean.event;

import com.renleria.vgtime.bean.comment.CommentListItemBean;

public class BestAnswerEventBean {
    public boolean bestAnswer;
    public CommentListItemBean commentListItemBean;

    /**
     * Arguments come comment first, flag second.
     */
    public BestAnswerEventBean(CommentListItemBean commentListItemBean,boolean bestAnswer) {
        this.commentListItemBean = commentListItemBean;
        this.bestAnswer = bestAnswer;
    }

    public boolean getBestAnswer() {
        return bestAnswer;
    }

    public CommentListItemBean getCommentListItemBean() {
        return commentListItemBean;
    }

    public void setBestAnswer(boolean bestAnswer) {
        this.bestAnswer = bestAnswer;
    }

    public void setCommentListItemBean(CommentListItemBean commentListItemBean) {
        this.commentListItemBean = commentListItemBean;
    }
}
