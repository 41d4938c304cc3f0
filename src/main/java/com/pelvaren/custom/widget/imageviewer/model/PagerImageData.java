package com.pelvaren.custom.widget.imageviewer.model;

import androidx.annotation.Nullable;

/**
 * One image shown by the pager: its local file path, its remote (OSS) url, and whether it is
 * marked as a local image.
 */
public class PagerImageData {

    @Nullable
    private final String imagePath;
    @Nullable
    private final String imageOssUrl;
    private final boolean local;

    public PagerImageData(@Nullable String imagePath, @Nullable String imageOssUrl, boolean local) {
        this.imagePath = imagePath;
        this.imageOssUrl = imageOssUrl;
        this.local = local;
    }

    @Nullable
    public String getImagePath() {
        return imagePath;
    }

    @Nullable
    public String getImageOssUrl() {
        return imageOssUrl;
    }

    public boolean isLocal() {
        return local;
    }
}
