package com.renleria.vgtime.bean.topic;

import java.util.List;

/**
 * Reply with a topic's live-room programme: retcode 200 on success (message holds the server's
 * text otherwise), the programme's name and its items.
 */
public class TopicDetailProgramBean {
    private int retcode;
    private String message;
    private String name;
    private List<TopicItemBean> data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TopicItemBean> getData() {
        return data;
    }

    public void setData(List<TopicItemBean> data) {
        this.data = data;
    }
}
