/*
 * Serializable article record whose fields are public and also mirrored by plain getters and
 * setters, so callers may read it either way. Boxed Integer fields stay null when unset, while the
 * primitive ones fall back to 0 or false, except is_allow_comment, which starts true. The only
 * accessor that changes a value is getVerify_type, which maps null to -1. Nested beans for game,
 * evaluation, community, extension and badges are held as plain references.
 */
package com.renleria.vgtime.bean.channel;

import com.renleria.vgtime.bean.article.ArticleEvalBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Defines no equals or hashCode, so two records with the same fields still compare by identity.
 */
public class ItemArticleBean implements Serializable{
    public Integer object_id;
    /**
     * Primitive, so a record built without a time holds 0 rather than null.
     */
    public long create_at;
    public Integer collect_num;
    /**
     * Boxed like count; unboxing a null value here throws NullPointerException, so check it first.
     */
    public Integer like_num;
    public Integer user_id;
    public String user_name;
    /**
     * Primitive int, unlike the other user fields; an absent level reads as 0.
     */
    public int user_level;
    public Integer reply_num;
    public String title;
    public String content;
    public String verify_info;
    public String user_avatar;
    public Integer verify_type;
    public String display_type_string;
    public String cover;
    public String duration;
    public boolean is_liked;
    /**
     * The only flag with a true default; a record that never sets it still allows comments, while
     * the other booleans start false.
     */
    public boolean is_allow_comment = true;
    public boolean is_short;
    public boolean is_question;
    public boolean is_video;
    public boolean is_solved;
    public String tag_name;
    /**
     * Null when unset; callers iterating it must check first.
     */
    public List<BadgeBean> award_list;
    public ItemGameBean eval_game;  // 测评
    public ArticleEvalBean eval_info; // 云测文章
    public String user_wear_title;
    public BlockItemBean community;
    public ItemArticleExtensionBean extension;
    public Integer type;
    public Integer review_score;
    /**
     * Held as one string; this class does no splitting of it.
     */
    public String images;

    /**
     * Boxed getters such as this one can return null; assigning the result to an int unboxes it
     * and throws NullPointerException.
     */
    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public Integer getReply_num() {
        return reply_num;
    }

    public void setReply_num(Integer reply_num) {
        this.reply_num = reply_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(String verify_info) {
        this.verify_info = verify_info;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    // Unset verify type reads as -1
    public Integer getVerify_type() {
        // Example: a null field gives -1 and a stored 3 gives 3; code reading the public field
        // directly still sees null, so the default applies only through this getter.
        return verify_type == null ? -1 : verify_type;
    }

    /**
     * Storing null is allowed; the getter then reports -1 again.
     */
    public void setVerify_type(Integer verify_type) {
        this.verify_type = verify_type;
    }

    public String getDisplay_type_string() {
        return display_type_string;
    }

    public void setDisplay_type_string(String display_type_string) {
        this.display_type_string = display_type_string;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Returns the stored flag as is; only setIs_allow_comment(false) or a direct field write turns
     * the default off.
     */
    public boolean getIs_allow_comment() {
        return is_allow_comment;
    }

    public void setIs_allow_comment(boolean is_allow_comment) {
        this.is_allow_comment = is_allow_comment;
    }

    public boolean getIs_short() {
        return is_short;
    }

    public void setIs_short(boolean is_short) {
        this.is_short = is_short;
    }

    public boolean getIs_question() {
        return is_question;
    }

    public void setIs_question(boolean is_question) {
        this.is_question = is_question;
    }

    public boolean getIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public boolean getIs_solved() {
        return is_solved;
    }

    public void setIs_solved(boolean is_solved) {
        this.is_solved = is_solved;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public List<BadgeBean> getAward_list() {
        return award_list;
    }

    public void setAward_list(List<BadgeBean> award_list) {
        this.award_list = award_list;
    }

    /**
     * Nested game record; may be null, and when present its getItemType reports its own
     * displayType.
     */
    public ItemGameBean getEval_game() {
        return eval_game;
    }

    public void setEval_game(ItemGameBean eval_game) {
        this.eval_game = eval_game;
    }

    public ArticleEvalBean getEval_info() {
        return eval_info;
    }

    public void setEval_info(ArticleEvalBean eval_info) {
        this.eval_info = eval_info;
    }

    public String getUser_wear_title() {
        return user_wear_title;
    }

    public void setUser_wear_title(String user_wear_title) {
        this.user_wear_title = user_wear_title;
    }

    public BlockItemBean getCommunity() {
        return community;
    }

    public void setCommunity(BlockItemBean community) {
        this.community = community;
    }

    /**
     * Returns the held reference itself, so changes made through it show on this record.
     */
    public ItemArticleExtensionBean getExtension() {
        return extension;
    }

    public void setExtension(ItemArticleExtensionBean extension) {
        this.extension = extension;
    }

    /**
     * Boxed type code with no default; null when unset.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Boxed score, null when unset, and separate from the Float score inside a nested game record.
     */
    public Integer getReview_score() {
        return review_score;
    }

    public void setReview_score(Integer review_score) {
        this.review_score = review_score;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
