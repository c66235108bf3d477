/*
 * Extends ItemArticleBean with the fields an article detail page needs: advertisement, albums,
 * anchors, author and editor, best answer and hot comments, related games, topics and subjects,
 * votes and the amway poll, evaluation data, paging and permission flags. Each field is public and
 * also has a getter and setter that read or write it directly. Several accessors carry @Override,
 * so code holding an ItemArticleBean reference reaches this class's own fields through them.
 */
package com.renleria.vgtime.bean.article;

import com.renleria.vgtime.bean.channel.ItemAdvertiseItemBean;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemArticleExtensionVoteBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.channel.ItemTopicBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;

import java.util.List;

public class ArticleDetailBean extends ItemArticleBean {


    /**
     * content : 12
     * open_tip : false
     * is_allow_comment : true
     * is_collected : false
     * is_excellent : false
     * is_liked : false
     * albums : []
     * anchors : []
     * editor : admin
     * hot_comments : []
     * related_games : []
     * related_topics : []
     * set_excellent_enable : true
     * set_top_enable : true
     * subjects : []
     * votes : [{"item_id":1}]
     */
    public ItemAdvertiseItemBean ad;
    /**
     * The list fields stay null until assigned, and the getters return the stored reference as is,
     * without copying it.
     */
    public List<ArticleAlbumItemBean> albums;
    public List<ArticleAnchorBean> anchors;
    public String author;
    /**
     * bestAnswer is a single comment kept apart from the hot_comments list further down.
     */
    public CommentListItemBean bestAnswer;
    public String editor;
    /**
     * This is the only boolean here that defaults to true, so a detail whose flag is never set
     * still allows comments. Every other flag starts false.
     */
    public boolean is_allow_comment = true;
    public boolean is_collected;
    public boolean open_tip;
    public String tip_subject;
    public String remark;
    public List<ItemGameBean> related_games;
    /**
     * Boxed Integer, so null means unset and is distinct from 0; unboxing an unset value into an
     * int throws NullPointerException. The same holds for total_page and user_relation.
     */
    public Integer strategy_group_id;
    public List<ItemTopicBean> subjects;
    public List<ItemArticleExtensionVoteBean> votes;
    /**
     * amway uses ArticleAmwayBean, the non-serializable poll type, rather than
     * ArticleAmwayBeanOld.
     */
    public ArticleAmwayBean amway;
    /**
     * related_topics holds ItemArticleBean entries, whereas subjects holds ItemTopicBean, so the
     * two lists are not interchangeable.
     */
    public List<ItemArticleBean> related_topics;
    public String share_url;
    /**
     * These two flags are plain booleans that default to false when not set.
     */
    public boolean set_excellent_enable;
    public boolean set_top_enable;
    public boolean is_top;
    public boolean is_excellent;
    public boolean is_liked;
    public Integer total_page;
    public ItemGameBean eval_game;
    public ArticleEvalBean eval_info;
    public Integer user_relation;
    public List<CommentListItemBean> hot_comments;

    public ItemAdvertiseItemBean getAd() {
        return ad;
    }

    public void setAd(ItemAdvertiseItemBean ad) {
        this.ad = ad;
    }

    public List<ArticleAlbumItemBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<ArticleAlbumItemBean> albums) {
        this.albums = albums;
    }

    public List<ArticleAnchorBean> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<ArticleAnchorBean> anchors) {
        this.anchors = anchors;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public CommentListItemBean getBestAnswer() {
        return bestAnswer;
    }

    public void setBestAnswer(CommentListItemBean bestAnswer) {
        this.bestAnswer = bestAnswer;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    /**
     * Overrides the superclass accessor, so reads through an ItemArticleBean reference return this
     * class's field, which defaults to true.
     */
    @Override
    public boolean getIs_allow_comment() {
        return is_allow_comment;
    }

    /**
     * Writes only this class's field; the overridden getter above reads the same field back.
     */
    @Override
    public void setIs_allow_comment(boolean is_allow_comment) {
        this.is_allow_comment = is_allow_comment;
    }

    public boolean getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public boolean getOpen_tip() {
        return open_tip;
    }

    public void setOpen_tip(boolean open_tip) {
        this.open_tip = open_tip;
    }

    public List<ItemGameBean> getRelated_games() {
        return related_games;
    }

    public void setRelated_games(List<ItemGameBean> related_games) {
        this.related_games = related_games;
    }

    public Integer getStrategy_group_id() {
        return strategy_group_id;
    }

    public void setStrategy_group_id(Integer strategy_group_id) {
        this.strategy_group_id = strategy_group_id;
    }

    public List<ItemTopicBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<ItemTopicBean> subjects) {
        this.subjects = subjects;
    }

    public List<ItemArticleExtensionVoteBean> getVotes() {
        return votes;
    }

    public void setVotes(List<ItemArticleExtensionVoteBean> votes) {
        this.votes = votes;
    }

    public ArticleAmwayBean getAmway() {
        return amway;
    }

    public void setAmway(ArticleAmwayBean amway) {
        this.amway = amway;
    }

    public List<ItemArticleBean> getRelated_topics() {
        return related_topics;
    }

    public void setRelated_topics(List<ItemArticleBean> related_topics) {
        this.related_topics = related_topics;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public boolean getSet_excellent_enable() {
        return set_excellent_enable;
    }

    public void setSet_excellent_enable(boolean set_excellent_enable) {
        this.set_excellent_enable = set_excellent_enable;
    }

    public boolean getSet_top_enable() {
        return set_top_enable;
    }

    public void setSet_top_enable(boolean set_top_enable) {
        this.set_top_enable = set_top_enable;
    }

    public boolean getIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean getIs_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    /**
     * Overridden like the comment flag, so liked state read or written through the superclass type
     * uses this class's field.
     */
    @Override
    public boolean getIs_liked() {
        return is_liked;
    }

    @Override
    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * May return null when no page count was set; check before unboxing.
     */
    public Integer getTotal_page() {
        return total_page;
    }

    public void setTotal_page(Integer total_page) {
        this.total_page = total_page;
    }

    /**
     * The eval_game and eval_info accessors also override superclass methods, so both are stored
     * here rather than in ItemArticleBean.
     */
    @Override
    public ItemGameBean getEval_game() {
        return eval_game;
    }

    @Override
    public void setEval_game(ItemGameBean eval_game) {
        this.eval_game = eval_game;
    }

    /**
     * Returns the raw Integer code, which is null when unset; this class gives no meaning to its
     * values.
     */
    public Integer getUser_relation() {
        return user_relation;
    }

    public void setUser_relation(Integer user_relation) {
        this.user_relation = user_relation;
    }

    public String getTip_subject() {
        return tip_subject;
    }

    public void setTip_subject(String tip_subject) {
        this.tip_subject = tip_subject;
    }

    public List<CommentListItemBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<CommentListItemBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the ArticleEvalBean held in this class's own field, even when called through an
     * ItemArticleBean reference.
     */
    @Override
    public ArticleEvalBean getEval_info() {
        return eval_info;
    }

    @Override
    public void setEval_info(ArticleEvalBean eval_info) {
        this.eval_info = eval_info;
    }
}
