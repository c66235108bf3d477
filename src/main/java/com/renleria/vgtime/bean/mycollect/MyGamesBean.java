package com.renleria.vgtime.bean.mycollect;

/**
 * Answer of the "my games" and collection requests. status 0 is a failure described by error;
 * otherwise collect holds the page's items of the requested kind and totalPage the page count.
 */
public class MyGamesBean {
    private int status;
    private String error;
    private int totalPage;
    private MyGamesCollect collect;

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

    public MyGamesCollect getCollect() {
        return collect;
    }

    public void setCollect(MyGamesCollect collect) {
        this.collect = collect;
    }
}
