package com.renleria.vgtime.bean.evaluate;

/**
 * Reply of the review-article list: status is non-zero on success, totalPage the number of pages
 * and data the page's list; on failure error holds the server's text.
 */
public class EvaluateFirstBean {
    private int status;
    private int totalPage;
    private String error;
    private EvaluateSecondBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public EvaluateSecondBean getData() {
        return data;
    }

    public void setData(EvaluateSecondBean data) {
        this.data = data;
    }
}
