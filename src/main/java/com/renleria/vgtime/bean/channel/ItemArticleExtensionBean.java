package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * The extension block of an article. type says which kind it is: 1 vote (then vote is set), 2
 * quote, 3 stats; quotes and stats show content with comment as the attribution line.
 */
public class ItemArticleExtensionBean implements Serializable {
    public Integer type;
    public String content;
    public String comment;
    public ItemArticleExtensionVoteBean vote;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ItemArticleExtensionVoteBean getVote() {
        return vote;
    }

    public void setVote(ItemArticleExtensionVoteBean vote) {
        this.vote = vote;
    }
}
