package com.pelvaren.custom.widget.imageviewer.model;

import android.text.TextUtils;

/**
 * One entry of the image pager. An entry holds one or more images, each with a local path and a
 * remote url.
 */
public abstract class PagerItem {

    /**
     * Number of images in this entry.
     */
    public abstract int getImageCount();

    /**
     * Local file path of image index.
     */
    public abstract String getImagePath(int index);

    /**
     * Remote url of image index.
     */
    public abstract String getImageUrl(int index);

    /**
     * Whether image index is marked as local: it has a local path and no remote url yet.
     */
    public boolean showLocalMark(int index) {
        return !TextUtils.isEmpty(getImagePath(index)) && TextUtils.isEmpty(getImageUrl(index));
    }
}
