/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core 7.x, U-Share), an outside sharing
 * service whose SDK is not reached here. Written from its documented public API; only what this app
 * calls.
 */
package com.umeng.socialize.media;

/**
 * A web page to share: its link, title, description and thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
