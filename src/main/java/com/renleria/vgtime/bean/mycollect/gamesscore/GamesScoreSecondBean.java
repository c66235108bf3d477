package com.renleria.vgtime.bean.mycollect.gamesscore;

import com.renleria.vgtime.bean.mycollect.mygamedetails.ScoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * The data part of a GamesScoreBean. The list starts empty rather than null.
 */
public class GamesScoreSecondBean {
    private List<ScoreList> scoreList = new ArrayList<>();

    public List<ScoreList> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreList> scoreList) {
        this.scoreList = scoreList;
    }
}
