package com.renleria.vgtime.bean.mycollect;

import java.util.ArrayList;
import java.util.List;

/**
 * The collect part of a MyGamesBean. Each request fills the list of its own kind; the lists
 * start empty, so the others read as empty rather than null.
 */
public class MyGamesCollect {
    private List<GameList> gameList = new ArrayList<>();
    private List<AtlasListBean> atlasList = new ArrayList<>();
    private List<PinceAndArticleList> pinceAndArticleList = new ArrayList<>();
    private List<VideoList> videoList = new ArrayList<>();

    public List<GameList> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameList> gameList) {
        this.gameList = gameList;
    }

    public List<AtlasListBean> getAtlasList() {
        return atlasList;
    }

    public void setAtlasList(List<AtlasListBean> atlasList) {
        this.atlasList = atlasList;
    }

    public List<PinceAndArticleList> getPinceAndArticleList() {
        return pinceAndArticleList;
    }

    public void setPinceAndArticleList(List<PinceAndArticleList> pinceAndArticleList) {
        this.pinceAndArticleList = pinceAndArticleList;
    }

    public List<VideoList> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoList> videoList) {
        this.videoList = videoList;
    }
}
