/*
 * Holds one message-list row as plain private fields, each read and written through its own getter
 * and setter, with no checks, conversions or derived values. A field the data never sets keeps
 * Java's default: 0 for the ints and create_at, and null for the strings and source. Because the
 * class implements Serializable, a whole row can be written out, but only while the source object
 * it holds is serializable too.
 */
package com.renleria.vgtime.bean.message;

import com.renleria.vgtime.bean.common_list.CommonListCommentSourceBean;

import java.io.Serializable;

/**
 * One row of a message list (new comments, mentions, likes). item_type tells what the row is
 * about, source where it was posted.
 */
public class MessageItemBean implements Serializable {
    private int user_id;
    private String user_name;
    private String user_avatar;
    /**
     * When it was written; seconds or milliseconds, as StringUtils.friendly_time takes them.
     */
    private long create_at;
    private String content;
    /**
     * URL-encoded, comma-separated image addresses.
     */
    private String images;
    /**
     * item_type, object_id and object_type are plain ints with no range check, so any value the
     * data carries is kept.
     */
    private int item_type;
    private int object_id;
    private int object_type;
    private CommonListCommentSourceBean source;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    /**
     * Stores the string exactly as given; decoding it and splitting it on commas is left to the
     * code that reads it.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public CommonListCommentSourceBean getSource() {
        return source;
    }

    public void setSource(CommonListCommentSourceBean source) {
        this.source = source;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }
}
