package com.renleria.vgtime.bean.games;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's own mark on a game (GameDetailBean.my_action).
 * type is 1 for want-to-play and 2, 3 or 4 for abandoned, finished and playing. The numbers are
 * boxed, so a mark without a score reads null rather than 0.
 */
public class GameActionBean implements Serializable {
    public Integer type;
    public String content;
    public Integer score;
    public Integer duration;
    public Integer language;
    public List<GamePlatformListItemBean> platforms;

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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public List<GamePlatformListItemBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<GamePlatformListItemBean> platforms) {
        this.platforms = platforms;
    }
}
