/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMWeb (Umeng share is not served).
 * Only the members the project calls are declared.
 */
package com.umeng.socialize.media;

/**
 * A web link to share, shown as a card with a title, a description and a thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
