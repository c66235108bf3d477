package com.renleria.vgtime.bean.timeline;

/**
 * A club tag of the timeline filter: its id and display name.
 */
public class TimeLineClubTagBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
