/*
 * Gathers the data shown about one game into a single mutable, Serializable object: titles,
 * covers, release dates, counts, score and nested beans for platforms, awards, vendors, downloads,
 * tags, evaluations, hot reviews, clubs and articles. Each property is a public snake_case field
 * with a getter and setter that only read or write it, so field access and accessor calls are
 * interchangeable. Nothing is derived or validated: dates stay strings, counts stay plain ints,
 * and nested beans and lists keep the references handed in. Java serialization of the whole object
 * succeeds only if every non-null nested object it reaches is itself Serializable.
 */
package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.channel.ItemStrategyGroupBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;

import java.io.Serializable;
import java.util.List;

public class GameDetailBean implements Serializable {
    /**
     * Primitive int, so a bean never given an id reads 0, and 0 can't be told apart from an unset
     * value.
     */
    public int id;
    public String title;
    public String other_title;
    public String types_text;
    /**
     * A single string; the per-platform entries live separately in platform_list, and nothing here
     * keeps the two in step.
     */
    public String platforms;
    public int wantplay_count;
    /**
     * Float with no range check; an unset score reads 0.0, the same as a real zero.
     */
    public float score;
    /**
     * Two cover strings are kept side by side; nothing in this class chooses between them or falls
     * back from one to the other.
     */
    public String cover_offical;
    public String cover_vgtime;
    /**
     * Release dates are raw strings, never parsed, so sorting or comparing them needs parsing
     * first; each may be null on its own.
     */
    public String earliest_publish_date;
    public String chinese_publish_date;
    public String mainland_publish_date;
    /**
     * Boolean flags default to false, so a flag that was never set reads the same as an explicit
     * false.
     */
    public boolean has_psn;
    public String language_string;
    public boolean is_onsale;
    public String review_detail_url;
    /**
     * Nested bean held by reference; null until set, so check before reading into it.
     */
    public GameReleaseVersionBean latest_release_version;
    public boolean is_platform_converted;
    /**
     * Per-section counts, all primitive ints defaulting to 0; none is tied to a list size, e.g.
     * review_count and hot_user_reviews.size() may differ.
     */
    public int strategy_count;
    public int article_count;
    public int club_count;
    public int question_count;
    public int image_count;
    public int review_count;
    public int remark_with_content_count;
    /**
     * Nested beans for strategy, clubs, community and articles; each may be null independently.
     */
    public ItemStrategyGroupBean strategy_group;
    public GameDetailHotClubBean hot_clubs;
    public BlockItemBean community;
    public GameDetailHotArticles hot_articles;
    /**
     * developer and publisher are single strings beside developer_list and publisher_list; setting
     * one leaves the other untouched.
     */
    public String developer;
    public String publisher;
    public GameWebsiteBean offical_website;
    public String introduction;
    /**
     * Lists are stored exactly as passed, including null or empty; a list never set stays null
     * rather than empty, so callers must null-check before iterating.
     */
    public List<GameAwardItemBean> award_list;
    public List<GamePlatformListItemBean> platform_list;
    public List<CommonListGameMarkBean> hot_user_reviews;
    public String recommend;
    public List<GameVendorBean> developer_list;
    public List<GameVendorBean> publisher_list;
    public List<GameDownloadItemBean> download_list;
    public List<GameTagBean> tags;
    public String share_url;
    public GameActionBean my_action;
    public List<GameEvaluationItemBean> evaluations;
    public List<GameVendorGameListBean> more_developer_games;

    public int getArticle_count() {
        return article_count;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     */
    public List<GameAwardItemBean> getAward_list() {
        return award_list;
    }

    public String getChinese_publish_date() {
        return chinese_publish_date;
    }

    public int getClub_count() {
        return club_count;
    }

    public BlockItemBean getCommunity() {
        return community;
    }

    public String getCover_offical() {
        return cover_offical;
    }

    public String getCover_vgtime() {
        return cover_vgtime;
    }

    public String getDeveloper() {
        return developer;
    }

    public List<GameVendorBean> getDeveloper_list() {
        return developer_list;
    }

    public List<GameDownloadItemBean> getDownload_list() {
        return download_list;
    }

    public String getEarliest_publish_date() {
        return earliest_publish_date;
    }

    public List<GameEvaluationItemBean> getEvaluations() {
        return evaluations;
    }

    public GameDetailHotArticles getHot_articles() {
        return hot_articles;
    }

    public GameDetailHotClubBean getHot_clubs() {
        return hot_clubs;
    }

    public List<CommonListGameMarkBean> getHot_user_reviews() {
        return hot_user_reviews;
    }

    /**
     * Returns 0 for a bean never given an id.
     */
    public int getId() {
        return id;
    }

    public int getImage_count() {
        return image_count;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Boolean getters use the get prefix, except isHas_psn; under JavaBeans naming both forms
     * still yield a property named after the field, e.g. getIs_onsale gives is_onsale.
     */
    public boolean getIs_onsale() {
        return is_onsale;
    }

    public boolean getIs_platform_converted() {
        return is_platform_converted;
    }

    public String getLanguage_string() {
        return language_string;
    }

    public GameReleaseVersionBean getLatest_release_version() {
        return latest_release_version;
    }

    public String getMainland_publish_date() {
        return mainland_publish_date;
    }

    public List<GameVendorGameListBean> getMore_developer_games() {
        return more_developer_games;
    }

    public GameActionBean getMy_action() {
        return my_action;
    }

    public GameWebsiteBean getOffical_website() {
        return offical_website;
    }

    public String getOther_title() {
        return other_title;
    }

    public List<GamePlatformListItemBean> getPlatform_list() {
        return platform_list;
    }

    public String getPlatforms() {
        return platforms;
    }

    public String getPublisher() {
        return publisher;
    }

    public List<GameVendorBean> getPublisher_list() {
        return publisher_list;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getRemark_with_content_count() {
        return remark_with_content_count;
    }

    public int getReview_count() {
        return review_count;
    }

    public String getReview_detail_url() {
        return review_detail_url;
    }

    public float getScore() {
        return score;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStrategy_count() {
        return strategy_count;
    }

    public ItemStrategyGroupBean getStrategy_group() {
        return strategy_group;
    }

    public List<GameTagBean> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTypes_text() {
        return types_text;
    }

    public int getWantplay_count() {
        return wantplay_count;
    }

    /**
     * The one is-prefixed getter; JavaBeans reads it as property has_psn, matching the field.
     */
    public boolean isHas_psn() {
        return has_psn;
    }

    /**
     * Setters assign without checks; negative counts or null strings are stored as given.
     */
    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAward_list(List<GameAwardItemBean> award_list) {
        this.award_list = award_list;
    }

    public void setChinese_publish_date(String chinese_publish_date) {
        this.chinese_publish_date = chinese_publish_date;
    }

    public void setClub_count(int club_count) {
        this.club_count = club_count;
    }

    public void setCommunity(BlockItemBean community) {
        this.community = community;
    }

    public void setCover_offical(String cover_offical) {
        this.cover_offical = cover_offical;
    }

    public void setCover_vgtime(String cover_vgtime) {
        this.cover_vgtime = cover_vgtime;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDeveloper_list(List<GameVendorBean> developer_list) {
        this.developer_list = developer_list;
    }

    public void setDownload_list(List<GameDownloadItemBean> download_list) {
        this.download_list = download_list;
    }

    public void setEarliest_publish_date(String earliest_publish_date) {
        this.earliest_publish_date = earliest_publish_date;
    }

    public void setEvaluations(List<GameEvaluationItemBean> evaluations) {
        this.evaluations = evaluations;
    }

    public void setHas_psn(boolean has_psn) {
        this.has_psn = has_psn;
    }

    public void setHot_articles(GameDetailHotArticles hot_articles) {
        this.hot_articles = hot_articles;
    }

    public void setHot_clubs(GameDetailHotClubBean hot_clubs) {
        this.hot_clubs = hot_clubs;
    }

    public void setHot_user_reviews(List<CommonListGameMarkBean> hot_user_reviews) {
        this.hot_user_reviews = hot_user_reviews;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_onsale(boolean is_onsale) {
        this.is_onsale = is_onsale;
    }

    public void setIs_platform_converted(boolean is_platform_converted) {
        this.is_platform_converted = is_platform_converted;
    }

    public void setLanguage_string(String language_string) {
        this.language_string = language_string;
    }

    public void setLatest_release_version(GameReleaseVersionBean latest_release_version) {
        this.latest_release_version = latest_release_version;
    }

    public void setMainland_publish_date(String mainland_publish_date) {
        this.mainland_publish_date = mainland_publish_date;
    }

    public void setMore_developer_games(List<GameVendorGameListBean> more_developer_games) {
        this.more_developer_games = more_developer_games;
    }

    public void setMy_action(GameActionBean my_action) {
        this.my_action = my_action;
    }

    public void setOffical_website(GameWebsiteBean offical_website) {
        this.offical_website = offical_website;
    }

    public void setOther_title(String other_title) {
        this.other_title = other_title;
    }

    /**
     * Replacing this list leaves the platforms string unchanged, so the two can disagree after the
     * call.
     */
    public void setPlatform_list(List<GamePlatformListItemBean> platform_list) {
        this.platform_list = platform_list;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublisher_list(List<GameVendorBean> publisher_list) {
        this.publisher_list = publisher_list;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRemark_with_content_count(int remark_with_content_count) {
        this.remark_with_content_count = remark_with_content_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setReview_detail_url(String review_detail_url) {
        this.review_detail_url = review_detail_url;
    }

    /**
     * Any float is accepted, including negative, NaN or infinite values.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStrategy_count(int strategy_count) {
        this.strategy_count = strategy_count;
    }

    public void setStrategy_group(ItemStrategyGroupBean strategy_group) {
        this.strategy_group = strategy_group;
    }

    public void setTags(List<GameTagBean> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes_text(String types_text) {
        this.types_text = types_text;
    }

    /**
     * Stores any int, including negative values.
     */
    public void setWantplay_count(int wantplay_count) {
        this.wantplay_count = wantplay_count;
    }
}
