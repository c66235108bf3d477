package com.renleria.vgtime.bean.mycollect.gamesscore;

/**
 * Answer of a game's score list request: status 0 is a failure described by error; otherwise
 * data holds the page's scores and totalPage the page count.
 */
public class GamesScoreBean {
    private int status;
    private String error;
    private int totalPage;
    private GamesScoreSecondBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public GamesScoreSecondBean getData() {
        return data;
    }

    public void setData(GamesScoreSecondBean data) {
        this.data = data;
    }
}
