package com.renleria.vgtime.bean;

/**
 * Plain reply of the older API: status is non-zero on success (several screens test for 1), data
 * carries the success text and error the failure text. request is the server's echo of the request,
 * logged when an upload fails.
 */
public class StringBean {
    private int status;
    private String data;
    private String error;
    private String request;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
