/*
 * Holds one list of ScoreListBean entries; it starts empty, so getScoreList returns a list until
 * setScoreList passes null.
 */
package com.renleria.vgtime.bean.mycollect.myscore;

import java.util.ArrayList;

public class MyScoreSecondBean {

    private ArrayList<ScoreListBean> scoreList=new ArrayList<>();

    public ArrayList<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(ArrayList<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }
}
