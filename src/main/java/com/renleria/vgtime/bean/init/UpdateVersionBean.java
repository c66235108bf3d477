/*
 * Plain data holder for one version record: a version name and integer code, a URL, text content,
 * a creation time, a start picture string and several integer codes. Every field is public with a
 * matching getter and setter that copy the value with no checks, so unset fields keep Java
 * defaults of 0 and null.
 */
package com.renleria.vgtime.bean.init;

public class UpdateVersionBean {

    public int catagory;
    public int comp;
    public String content;
    /**
     * created_time is a long, so values beyond the int range fit; this class fixes no unit for it.
     */
    public long created_time;
    public int id;
    public String url;
    public String version_name;
    /**
     * vers_code and version_name are set independently; neither is derived from the other here.
     */
    public int vers_code;
    public int vtype;

    public String start_picture;


    public int getCatagory() {
        return catagory;
    }

    public void setCatagory(int catagory) {
        this.catagory = catagory;
    }

    public int getComp() {
        return comp;
    }

    public void setComp(int comp) {
        this.comp = comp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public int getVers_code() {
        return vers_code;
    }

    public void setVers_code(int vers_code) {
        this.vers_code = vers_code;
    }

    public int getVtype() {
        return vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public String getStart_picture() {
        return start_picture;
    }

    public void setStart_picture(String start_picture) {
        this.start_picture = start_picture;
    }
}
