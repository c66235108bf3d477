/*
 * Serializable game record that also acts as a multi-item list entry: getItemType returns
 * displayType, so the adapter picks a row layout from that field. Every other field is public and
 * mirrored by a plain getter and setter without extra logic. Boxed numbers such as score and
 * wantplay_count stay null when unset, while displayType and the two booleans start at 0 and
 * false. Platforms appear both as one string and as a list of platform beans, and nothing here
 * keeps the two in step.
 */
package com.renleria.vgtime.bean.channel;

import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements MultiItemEntity, so instances can go straight into a multi-item adapter list.
 */
public class ItemGameBean implements Serializable, MultiItemEntity {
    public Integer id;
    public String title;
    public String other_title;
    public String publish_date;
    public String types_text;
    public String platforms;
    public String chinese_date;
    /**
     * Two separate cover strings; this class never picks between them.
     */
    public String cover_offical;
    public String cover_vgtime;
    /**
     * Boxed Float; null when unset, and unboxing it for arithmetic or formatting then throws
     * NullPointerException.
     */
    public Float score;
    public Integer wantplay_count;
    public Integer review_count;
    public String recommend;
    public Integer remark_with_content_count;
    /**
     * Defaults to 0, so a record that never sets it reports item type 0 to the adapter.
     */
    public int displayType;
    public boolean is_platform_converted;
    public boolean is_onsale;
    /**
     * Kept alongside the platforms string; either may be null independently.
     */
    public List<GamePlatformListItemBean> platform_list;

    /**
     * Reads the same field as getDisplayType, so the two always agree.
     */
    @Override
    public int getItemType() {
        return displayType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOther_title() {
        return other_title;
    }

    public void setOther_title(String other_title) {
        this.other_title = other_title;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getTypes_text() {
        return types_text;
    }

    public void setTypes_text(String types_text) {
        this.types_text = types_text;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getChinese_date() {
        return chinese_date;
    }

    public void setChinese_date(String chinese_date) {
        this.chinese_date = chinese_date;
    }

    public String getCover_offical() {
        return cover_offical;
    }

    public void setCover_offical(String cover_offical) {
        this.cover_offical = cover_offical;
    }

    public String getCover_vgtime() {
        return cover_vgtime;
    }

    public void setCover_vgtime(String cover_vgtime) {
        this.cover_vgtime = cover_vgtime;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    /**
     * Returns null when unset rather than 0.
     */
    public Integer getWantplay_count() {
        return wantplay_count;
    }

    public void setWantplay_count(Integer wantplay_count) {
        this.wantplay_count = wantplay_count;
    }

    public Integer getReview_count() {
        return review_count;
    }

    public void setReview_count(Integer review_count) {
        this.review_count = review_count;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public Integer getRemark_with_content_count() {
        return remark_with_content_count;
    }

    public void setRemark_with_content_count(Integer remark_with_content_count) {
        this.remark_with_content_count = remark_with_content_count;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Changing this also changes what getItemType reports, so set it before the adapter binds the
     * row.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public boolean getIs_platform_converted() {
        return is_platform_converted;
    }

    public void setIs_platform_converted(boolean is_platform_converted) {
        this.is_platform_converted = is_platform_converted;
    }

    public boolean getIs_onsale() {
        return is_onsale;
    }

    public void setIs_onsale(boolean is_onsale) {
        this.is_onsale = is_onsale;
    }

    public List<GamePlatformListItemBean> getPlatform_list() {
        return platform_list;
    }

    public void setPlatform_list(List<GamePlatformListItemBean> platform_list) {
        this.platform_list = platform_list;
    }
}
