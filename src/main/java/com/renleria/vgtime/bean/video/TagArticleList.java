package com.renleria.vgtime.bean.video;

/**
 * One article or video of a tag list (and of the banner built from it). yinyongId, type and id
 * are what the detail screen opens with; picMap gives the cover in three sizes, name is the author,
 * assistNum the comment count and timeStr the video length.
 */
public class TagArticleList {
    private int id;
    private int yinyongId;
    private int type;
    private String title;
    private String name;
    private int assistNum;
    private String timeStr;
    private PicMap picMap;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYinyongId() {
        return yinyongId;
    }

    public void setYinyongId(int yinyongId) {
        this.yinyongId = yinyongId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(int assistNum) {
        this.assistNum = assistNum;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public PicMap getPicMap() {
        return picMap;
    }

    public void setPicMap(PicMap picMap) {
        this.picMap = picMap;
    }

    /**
     * The cover's paths in three sizes, relative to the picture host.
     */
    public static class PicMap {
        private String small;
        private String medium;
        private String large;

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }
    }
}
