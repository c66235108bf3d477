package com.renleria.vgtime.bean.mycollect.myReply;

/**
 * Answer of the "my replies" request: status 1 carries the page's replies in data and the number
 * of pages in totalPage, any other status is a failure described by error.
 */
public class MyReplyBigBean {
    private int status;
    private String error;
    private int totalPage;
    private MyReplySecondBean data;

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

    public MyReplySecondBean getData() {
        return data;
    }

    public void setData(MyReplySecondBean data) {
        this.data = data;
    }
}
