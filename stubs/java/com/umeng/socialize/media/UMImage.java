/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core 7.x, U-Share), an outside sharing
 * service whose SDK is not reached here. Written from its documented public API; only what this app
 * calls.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share: an image url or a drawable resource of the app.
 */
public class UMImage {

    private final String imageUrl;
    private final int imageRes;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageRes = 0;
    }

    public UMImage(Context context, int imageRes) {
        this.imageUrl = null;
        this.imageRes = imageRes;
    }

    public String toUrl() {
        return imageUrl;
    }
}
