package com.renleria.vgtime.bean.games;

/**
 * One PSN trophy. type picks the cup: 0 platinum, 1 gold, 2 silver, anything else copper.
 * getTime is empty for a trophy not yet earned. The same class also carries a group header, which
 * only has a name.
 */
public class PsnGameMedalListItemValueItemBean {
    String name;
    String remarker;
    String url;
    int type;
    String getTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarker() {
        return remarker;
    }

    public void setRemarker(String remarker) {
        this.remarker = remarker;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }
}
